/*
 * Dagger factory for SmearPhotoFileFilterImpl: create hands out one shared factory instance, and
 * each get call builds a new filter.
 */
package com.torbelor.model.ps.photofilter;

import dagger.internal.Factory;

public final class SmearPhotoFileFilterImpl_Factory implements Factory<SmearPhotoFileFilterImpl> {
  private static final SmearPhotoFileFilterImpl_Factory INSTANCE = new SmearPhotoFileFilterImpl_Factory();

  public static Factory<SmearPhotoFileFilterImpl> create() {
    return INSTANCE;
  }

  @Override
  public SmearPhotoFileFilterImpl get() {
    return new SmearPhotoFileFilterImpl();
  }
}
