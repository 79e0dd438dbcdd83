/*
 * Hands out one shared factory whose get call builds a new BitmapFilter every time.
 */
package com.torbelor.model.ps.imagefilter;

import dagger.internal.Factory;

public final class BitmapFilter_Factory implements Factory<BitmapFilter> {
  private static final BitmapFilter_Factory INSTANCE = new BitmapFilter_Factory();

  @Override
  public BitmapFilter get() {
    return new BitmapFilter();
  }

  public static Factory<BitmapFilter> create() {
    return INSTANCE;
  }
}
