/*
 * Builds the intent that opens EditFaceActivity, with an optional image file under the "image"
 * extra. It also copies that extra back into the activity's field, which is set to null when the
 * key is absent.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class EditFaceActivityIntentBuilder {
  private File image;

  public EditFaceActivityIntentBuilder setImage(File image) {
    this.image = image;
    return this;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, EditFaceActivity.class);
    intent.putExtra("image",image);
    return intent;
  }

  public static void injectExtras(Intent intent, EditFaceActivity target) {
    Bundle extras = intent.getExtras();
    if (extras.containsKey("image")) {
      target.image = (File) extras.get("image");
    } else {
      target.image = null;
    }
  }
}
