/*
 * Builds a TemplateCenterFragment whose arguments Bundle carries an optional tab id and top-bar
 * flag, and copies those values back into the fragment's fields.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TemplateCenterFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TemplateCenterFragmentBuilder() {
  }

  /**
   * Passing null fails while unboxing, before anything is stored.
   */
  public TemplateCenterFragmentBuilder hideTopBar(@NonNull Boolean hideTopBar) {
    mArguments.putBoolean("hideTopBar", hideTopBar);
    return this;
  }

  public TemplateCenterFragmentBuilder tabId(@NonNull Integer tabId) {
    mArguments.putInt("tabId", tabId);
    return this;
  }

  public static final void injectArguments(@NonNull TemplateCenterFragment fragment) {
    Bundle args = fragment.getArguments();
    // A key missing from the Bundle leaves its field null, which the fragment treats as no
    // preselected tab and a visible top bar.
    if (args != null && args.containsKey("tabId")) {
      fragment.tabId = args.getInt("tabId");
    }
    if (args != null && args.containsKey("hideTopBar")) {
      fragment.hideTopBar = args.getBoolean("hideTopBar");
    }
  }

  @NonNull
  public TemplateCenterFragment build() {
    TemplateCenterFragment fragment = new TemplateCenterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
