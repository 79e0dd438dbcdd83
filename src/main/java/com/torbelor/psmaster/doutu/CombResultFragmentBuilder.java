/*
 * Builds a CombResultFragment with an argument bundle under the keys "from", "isCoolResult",
 * "result" and "templateId", and copies those values back into the fragment's fields. The keys
 * written by the constructor must match the keys read by injectArguments, which throws
 * IllegalStateException if the bundle or any key is missing. containsKey only checks that a key is
 * present, so a stored null value still passes.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.io.File;

public final class CombResultFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CombResultFragmentBuilder(@NonNull StatisticService.PreviewFrom _from, boolean isCoolResult, @NonNull File _result, long _templateId) {
    mArguments.putSerializable("from", _from);
    mArguments.putBoolean("isCoolResult", isCoolResult);
    // File is stored as a Serializable. Under this key it is later assigned to the fragment's file
    // field.
    mArguments.putSerializable("result", _result);
    mArguments.putLong("templateId", _templateId);
  }

  public static final void injectArguments(@NonNull CombResultFragment target) {
    Bundle args = target.getArguments();
    // Checks run in order, and the first missing key causes the throw. Fields assigned before that
    // point keep their new values.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("result")) {
      throw new IllegalStateException("required argument result is not set");
    }
    target.file = (File) args.getSerializable("result");
    if (!args.containsKey("isCoolResult")) {
      throw new IllegalStateException("required argument isCoolResult is not set");
    }
    target.isCoolResult = args.getBoolean("isCoolResult");
    if (!args.containsKey("templateId")) {
      throw new IllegalStateException("required argument templateId is not set");
    }
    target.templateId = args.getLong("templateId");
    if (!args.containsKey("from")) {
      throw new IllegalStateException("required argument from is not set");
    }
    target.from = (StatisticService.PreviewFrom) args.getSerializable("from");
  }

  @NonNull
  public CombResultFragment build() {
    CombResultFragment fragment = new CombResultFragment();
    // Every build call hands out the same Bundle instance, so fragments built from one builder
    // share their arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
