/*
 * Builds, starts and restores the recommendId argument of SingleTemplateActivity, storing it under
 * one key both as an intent extra and in saved instance state.
 */
package com.torbelor.psmaster.template;

public final class SingleTemplateActivityStarter {
/**
 * The same key is used for the intent extra and the saved-state entry.
 */
private static final String mRecommendIdStarterKey = "com.torbelor.psmaster.template.mRecommendIdStarterKey";

  public static void save(com.torbelor.psmaster.template.SingleTemplateActivity activity, android.os.Bundle outState) {
    outState.putLong(mRecommendIdStarterKey, activity.recommendId);
  }

  /**
   * Saved state wins over the intent, so a recreated activity keeps the id it saved; if neither
   * holds the key, recommendId is left as it is.
   */
  public static void fill(com.torbelor.psmaster.template.SingleTemplateActivity activity, android.os.Bundle savedInstanceState) {
    android.content.Intent intent = activity.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey(mRecommendIdStarterKey)){
      activity.recommendId = savedInstanceState.getLong(mRecommendIdStarterKey);
    } else if (intent.hasExtra(mRecommendIdStarterKey)){
      activity.recommendId = intent.getLongExtra(mRecommendIdStarterKey, 0L);
    }
  }

  public static android.content.Intent getIntent(android.content.Context context, long recommendId) {
    android.content.Intent intent = new android.content.Intent(context, com.torbelor.psmaster.template.SingleTemplateActivity.class);
    intent.putExtra(mRecommendIdStarterKey, recommendId);
    return intent;
  }

  public static void start(android.content.Context context, long recommendId) {
    context.startActivity(getIntent(context, recommendId));
  }

  /**
   * Adds the given flags to the intent, such as Intent flags that control the task, before
   * starting the activity.
   */
  public static void startWithFlags(android.content.Context context, long recommendId, int flags) {
    android.content.Intent intent = getIntent(context, recommendId);
    intent.addFlags(flags);
    context.startActivity(intent);
  }
}
