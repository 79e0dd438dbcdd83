/*
 * Builds intents that carry the flash screen's target image path under one fixed key and reads the
 * path back into the activity. fill prefers a saved bundle over the launching intent and leaves
 * the field untouched when neither holds the key. save writes under the same key so that fill can
 * find it, and startWithFlags adds the given flags to the intent before starting.
 */
package com.torbelor.psmaster.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class FlashActivityStarter {
  private static final String mTargetImagePathKey = "com.torbelor.psmaster.flash.mTargetImagePathStarterKey";

  public static void fill(FlashActivity target, Bundle savedInstanceState) {
    android.content.Intent intent = target.getIntent();
    // The saved value wins, so a path saved by save survives recreation even if the intent's extra
    // differs.
    if (savedInstanceState != null && savedInstanceState.containsKey(mTargetImagePathKey)) {
      target.mTargetImagePath = savedInstanceState.getString(mTargetImagePathKey);
    } else if (intent.hasExtra(mTargetImagePathKey)) {
      target.mTargetImagePath = intent.getStringExtra(mTargetImagePathKey);
    }
  }

  public static void save(FlashActivity target, Bundle bundle) {
    bundle.putString(mTargetImagePathKey, target.mTargetImagePath);
  }

  public static Intent getIntent(Context context, String targetImagePath) {
    Intent intent = new Intent(context, FlashActivity.class);
    intent.putExtra(mTargetImagePathKey, targetImagePath);
    return intent;
  }

  public static void start(Context context, String targetImagePath) {
    context.startActivity(getIntent(context, targetImagePath));
  }

  public static void startWithFlags(Context context, String targetImagePath, int flags) {
    Intent intent = getIntent(context, targetImagePath);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
