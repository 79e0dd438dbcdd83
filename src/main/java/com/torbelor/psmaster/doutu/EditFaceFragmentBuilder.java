/*
 * Packs the required image file into a Bundle as the "image" argument and attaches it to a new
 * EditFaceFragment. injectArguments reads the file back into the fragment's field. It throws
 * IllegalStateException when the fragment has no arguments or the "image" key is missing.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.io.File;

public final class EditFaceFragmentBuilder {
  private final Bundle mArguments;

  public EditFaceFragmentBuilder(@NonNull File image) {
    mArguments = new Bundle();
    mArguments.putSerializable("image",image);
  }

  public static final void injectArguments(@NonNull EditFaceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("image")) {
      throw new IllegalStateException("required argument image is not set");
    }
    fragment.image = (File)args.getSerializable("image");
  }

  @NonNull
  public EditFaceFragment build() {
    EditFaceFragment fragment = new EditFaceFragment();
    // Every fragment built by one builder receives the same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
