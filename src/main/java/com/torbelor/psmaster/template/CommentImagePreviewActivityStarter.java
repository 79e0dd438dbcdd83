package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CommentImagePreviewActivityStarter {
  /**
   * Launch CommentImagePreviewActivity activity
   */
  public static void start(Context context, String url) {
    context.startActivity(getIntent(context, url));
  }

  /**
   * Launch CommentImagePreviewActivity activity with setting action, data, flags using Intent
   */
  public static void startWithFlags(Context context, String url, int flags) {
    Intent intent = getIntent(context, url);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * @return intent for starting CommentImagePreviewActivity activity
   */
  public static Intent getIntent(Context context, String url) {
    Intent intent = new Intent(context, CommentImagePreviewActivity.class);
    intent.putExtra("com.torbelor.psmaster.template.mUrlStarterKey", url);
    return intent;
  }

  /**
   * Save intent of {@link CommentImagePreviewActivity} into given bundle
   */
  public static void save(CommentImagePreviewActivity target, Bundle state) {
    state.putString("com.torbelor.psmaster.template.mUrlStarterKey", target.url);
  }

  /**
   * Inject {@link CommentImagePreviewActivity}'s fields from given bundle
   */
  public static void fill(CommentImagePreviewActivity target, Bundle state) {
    Intent intent = target.getIntent();

    if (state != null && state.containsKey("com.torbelor.psmaster.template.mUrlStarterKey")) {
      target.url = state.getString("com.torbelor.psmaster.template.mUrlStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.template.mUrlStarterKey")) {
      target.url = intent.getStringExtra("com.torbelor.psmaster.template.mUrlStarterKey");
    }
  }
}
