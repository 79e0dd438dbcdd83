/*
 * Stores the keyword in a Bundle under "content" and builds a SearchEmotionPackFragment with that
 * Bundle; injectArguments reads the value back into the fragment's keyword field.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SearchEmotionPackFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SearchEmotionPackFragmentBuilder(@NonNull String content) {
    mArguments.putString("content", content);
  }

  @NonNull
  public SearchEmotionPackFragment build() {
    SearchEmotionPackFragment fragment = new SearchEmotionPackFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks "content", so a
   * fragment created without this builder fails here.
   */
  public static final void injectArguments(@NonNull SearchEmotionPackFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    fragment.keyword = args.getString("content");
  }
}
