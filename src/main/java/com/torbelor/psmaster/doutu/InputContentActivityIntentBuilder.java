/*
 * Carries InputContentActivity's extras both ways: build writes the content, the keyboard flag and
 * the keyboard type into an Intent, and inject copies them back onto the activity's fields.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class InputContentActivityIntentBuilder {
  private final String content;
  private Boolean useInOutKeyboard;
  private Integer outKeyboardType;

  public InputContentActivityIntentBuilder(String content) {
    this.content = content;
  }

  public Intent build(Context context) {
    Intent intent = new Intent(context, InputContentActivity.class);
    intent.putExtra("content", content);
    // The two optional extras are written even when null, so inject still finds their keys and
    // reads null.
    intent.putExtra("useInOutKeyboard", useInOutKeyboard);
    intent.putExtra("outKeyboardType", outKeyboardType);
    return intent;
  }

  public static void inject(Intent intent, InputContentActivity target) {
    Bundle extras = intent.getExtras();
    // A missing key sets the field to null, replacing any default the field declares.
    if (extras.containsKey("content")) {
      target.content = (String) extras.get("content");
    } else {
      target.content = null;
    }
    if (extras.containsKey("useInOutKeyboard")) {
      target.useInOutKeyboard = (Boolean) extras.get("useInOutKeyboard");
    } else {
      target.useInOutKeyboard = null;
    }
    if (extras.containsKey("outKeyboardType")) {
      target.outKeyboardType = (Integer) extras.get("outKeyboardType");
    } else {
      target.outKeyboardType = null;
    }
  }
}
