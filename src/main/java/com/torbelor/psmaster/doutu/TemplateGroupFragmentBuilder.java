package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TemplateGroupFragmentBuilder {

  private final Bundle bundle = new Bundle();

  public TemplateGroupFragmentBuilder (boolean isLocalMore, boolean isRecommend, @NonNull String title) {

    bundle.putBoolean("isLocalMore", isLocalMore);
    bundle.putBoolean("isRecommend", isRecommend);
    bundle.putString("title", title);

  }

  /**
   * Every call returns a new fragment sharing this builder's single Bundle.
   */
  @NonNull public TemplateGroupFragment build() {
    TemplateGroupFragment fragment = new TemplateGroupFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Injects the arguments of this FragmentArgs.Builder into the fields of {@code fragment}.
   *
   * @param fragment the fragment that you want to inject the arguments of this FragmentArgs.Builder
   * into. Throws a runtime exception for example if that Fragment does not have this argument.
   */
  public static final void injectArguments(@NonNull TemplateGroupFragment fragment) {
    // All three arguments are required. A missing bundle or key throws IllegalStateException
    // instead of leaving a default false or null.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment "
          + "with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("isRecommend")) {
      throw new IllegalStateException("required argument isRecommend is not set");
    }

    fragment.isRecommend = args.getBoolean("isRecommend");

    if (!args.containsKey("isLocalMore")) {
      throw new IllegalStateException("required argument isLocalMore is not set");
    }

    fragment.isLocalMore = args.getBoolean("isLocalMore");

    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }

    fragment.title = args.getString("title");

  }

}
