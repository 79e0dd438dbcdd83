/*
 * Copies the "faceImage" extra onto LocalFaceTemplateActivity.faceImage, or sets null when the key
 * is absent. The Intent must carry an extras Bundle, since getExtras is used directly.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class LocalFaceTemplateActivityIntentBuilder {
  public static void inject(Intent intent, LocalFaceTemplateActivity target) {
    Bundle extras = intent.getExtras();
    if(extras.containsKey("faceImage")) {
      target.faceImage = (File) extras.get("faceImage");
    }
    else {
      target.faceImage = null;
    }
  }
}
