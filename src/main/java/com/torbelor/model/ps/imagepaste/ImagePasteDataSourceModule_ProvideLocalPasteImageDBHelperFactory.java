/*
 * Dagger factory that produces a LocalPasteImageDBHelper by passing the Application from its
 * provider to the module's provide method.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory implements
    Factory<LocalPasteImageDBHelper> {
  private final ImagePasteDataSourceModule module;

  private final Provider<Application> applicationProvider;

  public ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory(
      ImagePasteDataSourceModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The module is called on every get, with no caching in this class. checkNotNull throws
   * NullPointerException with this message if the module returns null.
   */
  @Override
  public LocalPasteImageDBHelper get() {
    LocalPasteImageDBHelper provided = module.provideLocalPasteImageDBHelper(applicationProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static creation method that matches the constructor and returns the factory typed as its
   * interface.
   */
  public static Factory<LocalPasteImageDBHelper> create(
      ImagePasteDataSourceModule module, Provider<Application> applicationProvider) {
    return new ImagePasteDataSourceModule_ProvideLocalPasteImageDBHelperFactory(module, applicationProvider);
  }
}
