/*
 * Dagger factory that builds the IImagePasteDataSource. It resolves four providers, for the
 * application, the API service, the local paste image manager and the shared-prefs wrapper
 * factory, and hands the results to the module. The module decides which implementation comes
 * back; this class only checks that the result is not null.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagePasteDataSourceModule_ProvidePasteDataSourceFactory implements
    Factory<IImagePasteDataSource> {
  private final ImagePasteDataSourceModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LocalPasteImageManager> pasteImageManagerProvider;

  private final Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  public ImagePasteDataSourceModule_ProvidePasteDataSourceFactory(
      ImagePasteDataSourceModule module,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LocalPasteImageManager> pasteImageManagerProvider,
      Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.pasteImageManagerProvider = pasteImageManagerProvider;
    this.sharedPrefsWrapperFactoryProvider = sharedPrefsWrapperFactoryProvider;
  }

  /**
   * Each get resolves every provider in argument order and calls the module again, so any reuse
   * depends on the providers and the module. A null result raises NullPointerException with the
   * message below.
   */
  @Override
  public IImagePasteDataSource get() {
    IImagePasteDataSource provided =
        module.providePasteDataSource(
            applicationProvider.get(),
            apiServiceProvider.get(),
            pasteImageManagerProvider.get(),
            sharedPrefsWrapperFactoryProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static creation method that matches the constructor; the providers must be passed in the same
   * order the constructor stores them.
   */
  public static Factory<IImagePasteDataSource> create(
      ImagePasteDataSourceModule module,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LocalPasteImageManager> pasteImageManagerProvider,
      Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    return new ImagePasteDataSourceModule_ProvidePasteDataSourceFactory(module, applicationProvider, apiServiceProvider, pasteImageManagerProvider, sharedPrefsWrapperFactoryProvider);
  }
}
