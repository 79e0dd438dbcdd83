/*
 * Builds ImageFilterImpl for dependency injection. On each get call it pulls an application, a
 * BitmapFilter and a FileManager from their providers and passes them to the constructor. Unlike
 * the presenter factory, no members injector runs afterward.
 */
package com.torbelor.model.ps.imagefilter;

import android.app.Application;

import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFilterImpl_Factory implements Factory<ImageFilterImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<BitmapFilter> bitmapFilterProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ImageFilterImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<BitmapFilter> bitmapFilterProvider,
      Provider<FileManager> fileManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.bitmapFilterProvider = bitmapFilterProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ImageFilterImpl get() {
    // Each call returns a new ImageFilterImpl, so each instance keeps its own cached cover bitmap.
    return new ImageFilterImpl(
        applicationProvider.get(), bitmapFilterProvider.get(), fileManagerProvider.get());
  }

  public static Factory<ImageFilterImpl> create(
      Provider<Application> applicationProvider,
      Provider<BitmapFilter> bitmapFilterProvider,
      Provider<FileManager> fileManagerProvider) {
    // create only wires the providers; nothing is built until get is called.
    return new ImageFilterImpl_Factory(applicationProvider, bitmapFilterProvider, fileManagerProvider);
  }
}
