/*
 * Puts the keyword under "content" and the SearchType under "type" in a Bundle, with an optional
 * template type, and builds a SearchResultFragment carrying that Bundle. injectArguments copies
 * the values back into the fragment's fields.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SearchResultFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SearchResultFragmentBuilder(@NonNull String content, @NonNull SearchType type) {
    mArguments.putString("content", content);
    mArguments.putSerializable("type", type);
  }

  /**
   * When not called, injectArguments leaves templateType at its default of 0.
   */
  public SearchResultFragmentBuilder withTemplateType(int templateType) {
    mArguments.putInt("templateType", templateType);
    return this;
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks "type" or "content"; a
   * missing "templateType" is not an error.
   */
  public static final void injectArguments(@NonNull SearchResultFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (args == null ? false : args.containsKey("templateType")) {
      fragment.templateType = args.getInt("templateType");
    }
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    // The stored Serializable is cast back to SearchType; a value of any other type would throw
    // ClassCastException.
    fragment.type = (SearchType) args.getSerializable("type");
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    fragment.keyword = args.getString("content");
  }

  @NonNull
  public SearchResultFragment build() {
    SearchResultFragment fragment = new SearchResultFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
