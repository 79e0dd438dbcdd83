/*
 * Creates TemplateFragment instances that carry a DiscoverTemplate in their argument Bundle, and
 * copies it back into the fragment's template field. build sets the arguments and injectArguments
 * reads them. Both use the "template" key, so the two must stay the same.
 */
package com.torbelor.psmaster.template;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torbelor.model.template.model.DiscoverTemplate;

public final class TemplateFragmentBuilder {
  private final Bundle mArguments;

  public TemplateFragmentBuilder(@NonNull DiscoverTemplate template) {
    mArguments = new Bundle();
    mArguments.putParcelable("template", template);
  }

  /**
   * Throws if there are no arguments or the key is absent. A key that is present but holds null
   * still passes and sets template to null.
   */
  public static final void injectArguments(@NonNull TemplateFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("template")) {
      throw new IllegalStateException("required argument template is not set");
    }
    fragment.template = (DiscoverTemplate) args.getParcelable("template");
  }

  @NonNull
  public TemplateFragment build() {
    TemplateFragment fragment = new TemplateFragment();
    // The Bundle is shared by every fragment this builder creates.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
