/*
 * Carries the startContent string into LotsPicForPickActivity. createIntent stores it under the
 * key "startContent", and injectExtras copies it into the activity's field, or sets the field to
 * null when the key is absent.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * WARNING: This is generated code. Modify at your own risk and without support.
 */
public final class LotsPicForPickActivityIntentBuilder {
  private final String startContent;

  public LotsPicForPickActivityIntentBuilder(String startContent) {
    this.startContent = startContent;
  }

  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, LotsPicForPickActivity.class);
    intent.putExtra("startContent", startContent);
    return intent;
  }

  public static void injectExtras(Intent intent, LotsPicForPickActivity target) {
    Bundle extras = intent.getExtras();
    // Reads the same key that createIntent writes.
    if (extras.containsKey("startContent")) {
      target.startContent = (String) extras.get("startContent");
    } else {
      target.startContent = null;
    }
  }
}
