/*
 * Creates AnimateTextFragment with a required animateTextId argument and copies the argument
 * bundle back into the fragment's fields. The optional keys initGifTag and content are read only
 * if present; a missing bundle or missing animateTextId throws IllegalStateException.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AnimateTextFragmentBuilder {
  /**
   * The builder only ever stores animateTextId; the optional keys must be put into the bundle some
   * other way.
   */
  private final Bundle mArguments = new Bundle();

  public AnimateTextFragmentBuilder(int animateTextId) {
    mArguments.putInt("animateTextId", animateTextId);
  }

  public static final void injectArguments(@NonNull AnimateTextFragment fragment) {
     Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Without this key initGif keeps its default false, so the text tab opens first.
    if (args != null && args.containsKey("initGifTag")) {
       fragment.initGif = args.getBoolean("initGifTag");
    }
    if (args != null && args.containsKey("content")) {
       fragment.setContent(args.getString("content"));
    }
    // Checked after the optional keys, so those are already copied onto the fragment when this
    // throws.
    if (!args.containsKey("animateTextId")) {
      throw new IllegalStateException("required argument animateTextId is not set");
    }
    fragment.animateTextId = args.getInt("animateTextId");
  }

  @NonNull
  public AnimateTextFragment build() {
    AnimateTextFragment fragment = new AnimateTextFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
