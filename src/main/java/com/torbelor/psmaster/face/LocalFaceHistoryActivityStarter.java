/*
 * Starts LocalFaceHistoryActivity with an INextIntent extra and restores that field later.
 * getIntent stores the value under one private key. fill reads it back, preferring saved instance
 * state over the launching Intent so a recreated activity keeps what save wrote. If neither holds
 * the key, the field is left untouched.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.imagepicker.INextIntent;

public final class LocalFaceHistoryActivityStarter {
  public static void fill(LocalFaceHistoryActivity instance, Bundle savedInstanceState) {
    Intent intent = instance.getIntent();
    // Saved state wins because it holds the latest value; the Intent matters only on a fresh
    // start.
    if (savedInstanceState != null && savedInstanceState.containsKey(com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter.NEXT_INTENT_STARTER_KEY)) {
      instance.nextIntent = (INextIntent) savedInstanceState.getParcelable(com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter.NEXT_INTENT_STARTER_KEY);
    } else if (intent.hasExtra(com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter.NEXT_INTENT_STARTER_KEY)) {
      instance.nextIntent = (INextIntent) intent.getParcelableExtra(com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter.NEXT_INTENT_STARTER_KEY);
    }
  }

  /**
   * The same key serves the Intent extra and the saved state, so fill can read either one.
   */
  private static final String NEXT_INTENT_STARTER_KEY = "com.torbelor.psmaster.face.nextIntentStarterKey";

  public static void save(LocalFaceHistoryActivity instance, Bundle outState) {
    // Writes even a null nextIntent, so after recreation the key exists and fill restores null
    // instead of falling back to the Intent.
    outState.putParcelable(com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter.NEXT_INTENT_STARTER_KEY, instance.nextIntent);
  }

  public static void start(Context context, INextIntent nextIntent) {
    context.startActivity(getIntent(context, nextIntent));
  }

  public static Intent getIntent(Context context, INextIntent nextIntent) {
    return new Intent(context, LocalFaceHistoryActivity.class).putExtra(com.torbelor.psmaster.face.LocalFaceHistoryActivityStarter.NEXT_INTENT_STARTER_KEY, nextIntent);
  }

  /**
   * The given flags are added to any the Intent already has.
   */
  public static void startWithFlags(Context context, INextIntent nextIntent, int flags) {
    Intent intent = getIntent(context, nextIntent);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
