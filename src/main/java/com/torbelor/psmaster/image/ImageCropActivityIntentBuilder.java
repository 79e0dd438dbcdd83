/*
 * Packs a target file and two crop integers into an Intent for ImageCropActivity, and unpacks the
 * same keys onto that activity's fields. createIntent and bindExtras must agree on the keys
 * "target", "x" and "y".
 */
package com.torbelor.psmaster.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class ImageCropActivityIntentBuilder {

  private final java.io.File file;
  private final java.lang.Integer cropX;
  private final java.lang.Integer cropY;

  public ImageCropActivityIntentBuilder(java.io.File file, java.lang.Integer cropX, java.lang.Integer cropY) {
    this.file = file;
    this.cropX = cropX;
    this.cropY = cropY;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, ImageCropActivity.class);
    intent.putExtra("target", file);
    intent.putExtra("x", cropX);
    intent.putExtra("y", cropY);
    return intent;
  }

  public static void bindExtras(Intent intent, final ImageCropActivity target) {
    Bundle extras = intent.getExtras();
    // A missing key sets the field to null rather than keeping its earlier value, so each bind
    // overwrites all three fields.
    if (extras.containsKey("target")) {
      target.targetFile = (java.io.File) extras.get("target");
    } else {
      target.targetFile = null;
    }
    if (extras.containsKey("x")) {
      target.cropX = (java.lang.Integer) extras.get("x");
    } else {
      target.cropX = null;
    }
    if (extras.containsKey("y")) {
      target.cropY = (java.lang.Integer) extras.get("y");
    } else {
      target.cropY = null;
    }
  }
}
