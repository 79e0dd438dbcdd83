/*
 * Creates a TemplateCenterItemFragment that carries a required tab id in its arguments, and
 * restores that id into the fragment's templatesId field.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TemplateCenterItemFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public TemplateCenterItemFragmentBuilder(long templatesId) {
    mArguments.putLong("templatesId", templatesId);
  }

  public static final void injectArguments(@NonNull TemplateCenterItemFragment fragment) {
    Bundle args = fragment.getArguments();
    // Unlike the optional arguments of TemplateCenterFragmentBuilder, templatesId is required. A
    // fragment built without this builder, or without the key, fails here with
    // IllegalStateException.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("templatesId")) {
      throw new IllegalStateException("required argument templatesId is not set");
    }
    fragment.templatesId = args.getLong("templatesId");
  }

  @NonNull
  public TemplateCenterItemFragment build() {
    TemplateCenterItemFragment fragment = new TemplateCenterItemFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
