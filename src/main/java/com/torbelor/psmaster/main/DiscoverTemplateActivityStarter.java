/*
 * Carries the template argument into DiscoverTemplateActivity as a parcelable under one fixed key.
 * getIntent puts it in the launch intent, and start and startWithFlags launch with that intent.
 * save writes the current value into the state bundle, and fill reads it back.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.template.model.DiscoverTemplate;

public final class DiscoverTemplateActivityStarter {
  public static void fill(final DiscoverTemplateActivity target, final Bundle savedInstanceState) {
    final String KEY_TEMPLATE = "com.torbelor.psmaster.main.templateStarterKey";
    final Intent intent = target.getIntent();
    // Saved state takes priority over the intent, so a recreated activity keeps the template it
    // had swiped to rather than the one it was launched with. If the key is in neither, template
    // is left unchanged.
    if (null != savedInstanceState && savedInstanceState.containsKey(KEY_TEMPLATE)) {
      target.template = savedInstanceState.getParcelable(KEY_TEMPLATE);
    } else if (intent.hasExtra(KEY_TEMPLATE)) {
      target.template = intent.getParcelableExtra(KEY_TEMPLATE);
    }
  }

  public static Intent getIntent(final Context context, final DiscoverTemplate template) {
    final Intent intent = new Intent(context, DiscoverTemplateActivity.class);
    final String KEY_TEMPLATE = "com.torbelor.psmaster.main.templateStarterKey";
    intent.putExtra(KEY_TEMPLATE, template);
    return intent;
  }

  public static void start(final Context context, final DiscoverTemplate template) {
    context.startActivity(getIntent(context, template));
  }

  public static void startWithFlags(final Context context, final DiscoverTemplate template,
      final int flags) {
    final Intent intent = getIntent(context, template);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static void save(final DiscoverTemplateActivity target, final Bundle savedInstanceState) {
    final String KEY_TEMPLATE = "com.torbelor.psmaster.main.templateStarterKey";
    savedInstanceState.putParcelable(KEY_TEMPLATE, target.template);
  }
}
