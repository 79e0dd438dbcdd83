/*
 * Builds the launch intent for the preview activity with its image argument under one private key,
 * and later reads that argument back into the activity's image field. fill prefers the saved
 * instance state over the intent, so a recreated activity keeps the image written by save rather
 * than the one it was started with.
 */
package com.torbelor.psmaster.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torbelor.model.image.Image;

/**
 * Utility class to start {@link com.torbelor.psmaster.preview.AlbumPreviewActivity} with required arguments.
 */
public final class AlbumPreviewActivityStarter {

  @NonNull
  public static Intent getIntent(@NonNull Context context, @NonNull Image image) {
    Intent intent = new Intent(context, AlbumPreviewActivity.class);
    intent.putExtra(imageStarterKey, (android.os.Parcelable) image);
    return intent;
  }

  public static void fill(@NonNull AlbumPreviewActivity activity, @Nullable Bundle savedInstanceState) {
    Intent bundle = activity.getIntent();
    // If neither source holds the key, image is left as it was.
    if (savedInstanceState != null && savedInstanceState.containsKey(imageStarterKey)) {
      activity.image = (com.torbelor.model.image.Image) savedInstanceState.getParcelable(imageStarterKey);
    } else if (bundle.hasExtra(imageStarterKey)) {
      activity.image = (com.torbelor.model.image.Image) bundle.getParcelableExtra(imageStarterKey);
    }
  }

  public static void start(@NonNull Context context, @NonNull Image image) {
    Intent intent = getIntent(context, image);
    context.startActivity(intent);
  }

  public static void startWithFlags(@NonNull Context context, @NonNull Image image, int flags) {
    Intent intent = getIntent(context, image);
    // The flags are ORed into any flags the intent already has.
    intent.addFlags(flags);
    context.startActivity(intent);
  }

  public static void save(@NonNull AlbumPreviewActivity activity, @NonNull Bundle savedInstanceState) {
    savedInstanceState.putParcelable(imageStarterKey, (android.os.Parcelable) activity.image);
  }

  private static final String imageStarterKey = "com.torbelor.psmaster.preview.imageStarterKey";
}
