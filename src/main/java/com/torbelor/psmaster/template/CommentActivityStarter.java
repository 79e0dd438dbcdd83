/*
 * Builds intents that carry a Comment as a parcelable extra for CommentActivity. It moves that
 * comment between the intent, the saved-state bundle and the activity's field, always under the
 * same key. fill prefers a saved bundle over the intent, so a recreated activity gets back what
 * save stored. When neither holds the key, the field is left as it was.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.template.model.Comment;

public final class CommentActivityStarter  {
  public static void fill(CommentActivity activity, Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.template.mCommentStarterKey")) {
      activity.comment = savedInstanceState.getParcelable("com.torbelor.psmaster.template.mCommentStarterKey");
    } else if (intent.hasExtra("com.torbelor.psmaster.template.mCommentStarterKey")) {
      activity.comment = intent.getParcelableExtra("com.torbelor.psmaster.template.mCommentStarterKey");
    }
  }

  public static void start(Context context, Comment comment) {
    Intent intent = getIntent(context, comment);
    context.startActivity(intent);
  }

  /**
   * The flags are added on top of the plain intent from getIntent.
   */
  public static void startWithFlags(Context context, Comment comment, int flags) {
    Intent intent = getIntent(context, comment);
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static Intent getIntent(Context context, Comment comment) {
    Intent intent = new Intent(context, CommentActivity.class);
    intent.putExtra("com.torbelor.psmaster.template.mCommentStarterKey", comment);
    return intent;
  }

  public static void save(CommentActivity activity, Bundle outState) {
    outState.putParcelable("com.torbelor.psmaster.template.mCommentStarterKey", activity.comment);
  }
}
