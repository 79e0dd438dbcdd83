/*
 * Packs the keyword, under the key content, and templateType into a Bundle that build attaches as
 * a new fragment's arguments; injectArguments later reads them back into the fragment's @Arg
 * fields. Injection throws IllegalStateException when the fragment has no arguments or either key
 * is missing, checking templateType before content.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

@SuppressWarnings("ALL")
public final class SearchTemplateFragmentBuilder {
  private final Bundle mArguments;

  public SearchTemplateFragmentBuilder(@NonNull String content, int templateType) {
    mArguments = new Bundle();
    mArguments.putString("content", content);
    mArguments.putInt("templateType", templateType);
  }

  @NonNull
  public SearchTemplateFragment build() {
    SearchTemplateFragment fragment = new SearchTemplateFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(@NonNull SearchTemplateFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("templateType")) {
      throw new IllegalStateException("required argument templateType is not set");
    }
    fragment.templateType = (int) args.getInt("templateType");
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    fragment.keyword = (String) args.getString("content");
  }
}
