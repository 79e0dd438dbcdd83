package com.torbelor.psmaster.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intents for {@link CropAvatarActivity}.
 */
public final class CropAvatarActivityStarter {
  /**
   * The same key is used for the Intent extra and for the saved-state Bundle, so fill can read
   * from either.
   */
  private static final String IMAGEPATH_EXTRA = "com.torbelor.psmaster.personal.imagePathStarterKey";

  /**
   * Fill fields from a saved state or an Intent.
   */
  public static void fill(CropAvatarActivity activity, Bundle state) {
    final Intent intent = activity.getIntent();
    // Saved state takes precedence over the launching Intent. If neither holds the key, imagePath
    // keeps its current value.
    if (state != null && state.containsKey(IMAGEPATH_EXTRA)) {
      activity.imagePath = state.getString(IMAGEPATH_EXTRA);
    } else if (intent.hasExtra(IMAGEPATH_EXTRA)) {
      activity.imagePath = intent.getStringExtra(IMAGEPATH_EXTRA);
    }
  }

  /**
   * Create an Intent for {@link CropAvatarActivity}.
   */
  public static Intent getIntent(Context context, String imagePath) {
    final Intent intent = new Intent(context, CropAvatarActivity.class);
    intent.putExtra(IMAGEPATH_EXTRA, imagePath);
    return intent;
  }

  /**
   * Start an activity {@link CropAvatarActivity}.
   */
  public static void start(Context context, String imagePath) {
    context.startActivity(getIntent(context, imagePath));
  }

  /**
   * Start an activity {@link CropAvatarActivity} with flags.
   */
  public static void startWithFlags(Context context, String imagePath, int flags) {
    final Intent intent = getIntent(context, imagePath);
    // addFlags ORs these bits with any flags the Intent already has.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  /**
   * Save data of {@link CropAvatarActivity}.
   */
  public static void save(CropAvatarActivity obj, Bundle state) {
    // This writes under the key fill checks first, so a recreated activity gets back the same
    // path.
    state.putString(IMAGEPATH_EXTRA, obj.imagePath);
  }
}
