/*
 * Collects a page's image and URL in an arguments Bundle under the keys image and url, and build
 * attaches that Bundle. injectArguments copies the values back into the fragment's fields.
 */
package com.torbelor.psmaster.preview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torbelor.model.image.Image;

/**
 * Builder for {@link com.torbelor.psmaster.preview.PreviewItemFragment}.
 */
public final class PreviewItemFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PreviewItemFragmentBuilder setImage(@NonNull Image image) {
    mArguments.putParcelable("image", image);
    return this;
  }

  public PreviewItemFragmentBuilder setUrl(@NonNull String url) {
    mArguments.putString("url", url);
    return this;
  }

  public static final void injectArguments(@NonNull PreviewItemFragment f) {
    final Bundle args = f.getArguments();
    // A key missing from the arguments leaves the matching field untouched, and null arguments set
    // nothing.
    if (args != null && args.containsKey("image")) {
      f.image = args.getParcelable("image");
    }
    if (args != null && args.containsKey("url")) {
      f.url = args.getString("url");
    }
  }

  /**
   * @return The built Fragment
   */
  @NonNull
  public PreviewItemFragment build() {
    PreviewItemFragment f = new PreviewItemFragment();
    f.setArguments(mArguments);
    return f;
  }
}
