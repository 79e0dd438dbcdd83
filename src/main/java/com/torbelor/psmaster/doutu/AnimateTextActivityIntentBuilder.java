/*
 * Pairs the intent that launches the animated-text screen with the code that reads it back. build
 * stores the effect id under one extra key, and injectExtras copies that same key into the
 * activity's enumId field.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class AnimateTextActivityIntentBuilder {

  private final Integer enumId;

  public AnimateTextActivityIntentBuilder(Integer enumId) {
    this.enumId = enumId;
  }

  public Intent build(Context context) {
    Intent intent = new Intent(context, AnimateTextActivity.class);
    intent.putExtra("animateTextEnumId", enumId);

    return intent;
  }

  /**
   * Injects the extras of <code>intent</code> into the fields of <code>target</code>.
   */
  public static void injectExtras(Intent intent, AnimateTextActivity target) {
    Bundle extras = intent.getExtras();

    // populate enumId
    if (extras.containsKey("animateTextEnumId")) {
      target.enumId = (java.lang.Integer) extras.get("animateTextEnumId");
    } else {
      // An absent key sets the field to null rather than leaving its earlier value.
      target.enumId = null;
    }
  }

}
