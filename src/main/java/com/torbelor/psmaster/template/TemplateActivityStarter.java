/*
 * Builds and reads the intent that opens TemplateActivity with one DiscoverTemplate: start and
 * startWithFlags launch getIntent's intent, save puts the activity's template into a state bundle,
 * and fill restores it. All of them share one extra key, so changing it in one place alone breaks
 * the round trip.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.template.model.DiscoverTemplate;

public final class TemplateActivityStarter {

  public static void start(Context context, DiscoverTemplate template) {
    context.startActivity(getIntent(context, template));
  }

  public static void startWithFlags(Context context, DiscoverTemplate template, int flags) {
    Intent intent = getIntent(context, template);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static Intent getIntent(Context context, DiscoverTemplate template) {
    Intent intent = new Intent(context, TemplateActivity.class);
    intent.putExtra("com.torbelor.psmaster.template.templateStarterKey", template);
    return intent;
  }

  public static void save(TemplateActivity activity, Bundle bundle) {
    bundle.putParcelable("com.torbelor.psmaster.template.templateStarterKey", activity.template);
  }

  public static void fill(TemplateActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    // Saved state wins over the launch intent, so a recreated activity keeps the saved template;
    // if neither holds the key, template stays as it was.
    if(savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.template.templateStarterKey")) {
      activity.template = savedInstanceState.getParcelable("com.torbelor.psmaster.template.templateStarterKey");
    } else if(intent.hasExtra("com.torbelor.psmaster.template.templateStarterKey")) {
      activity.template = intent.getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey");
    }
  }

}
