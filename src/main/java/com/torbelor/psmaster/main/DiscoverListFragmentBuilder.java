/*
 * Builds a DiscoverListFragment whose arguments hold the template category, and reads that
 * category back into the fragment's field.
 */
package com.torbelor.psmaster.main;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torbelor.model.template.DiscoverTemplateContract;

public final class DiscoverListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DiscoverListFragmentBuilder(@NonNull DiscoverTemplateContract.DiscoverTemplateType type) {
    // Stored under the key "type", which inject requires.
    mArguments.putSerializable("type", type);
  }

  @NonNull
  public DiscoverListFragment build() {
    DiscoverListFragment fragment = new DiscoverListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void inject(@NonNull DiscoverListFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Fails fast with IllegalStateException when the arguments bundle or the "type" key is
    // missing, instead of leaving the field null.
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    target.discoverTemplateType = (DiscoverTemplateContract.DiscoverTemplateType) args.getSerializable("type");
  }
}
