/*
 * Copies FlashActivity's target image path and subtitle index into a Bundle and back, using keys
 * built from the helper prefix plus the field names. save writes after the superclass; restore
 * does nothing for a null bundle, leaving the fields as they were, and otherwise reads both before
 * calling the superclass.
 */
package com.torbelor.psmaster.flash;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FlashActivity$$Icepick<T extends FlashActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper HELPER = new Injector.Helper("com.torbelor.psmaster.flash.FlashActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mTargetImagePath = HELPER.getString(state, "mTargetImagePath");
    target.mTextIndex = HELPER.getInt(state, "mTextIndex");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putString(state, "mTargetImagePath", target.mTargetImagePath);
    HELPER.putInt(state, "mTextIndex", target.mTextIndex);
  }
}
