/*
 * Stores the search keyword in a fragment's argument bundle under the key content, and later
 * copies it back into the fragment's keyword field. Arguments holding that key must be set before
 * injectArguments runs, or it throws IllegalStateException.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SearchTopicFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SearchTopicFragmentBuilder(@NonNull String content) {
    mArguments.putString("content", content);
  }

  @NonNull
  public SearchTopicFragment build() {
    SearchTopicFragment fragment = new SearchTopicFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Inject the supplied {@code fragment} instance with the values set by the {@code SearchTopicFragmentBuilder} that created
   * the supplied instance.
   */
  public static final void injectArguments(@NonNull SearchTopicFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments and a missing key fail separately, so the message shows which setup step
    // was skipped.
    if (args == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    fragment.keyword = args.getString("content");
  }
}
