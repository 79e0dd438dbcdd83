/*
 * Fills TemplateFragment's injected fields from five providers. create and the constructor only
 * store the providers. Each injectMembers call then takes one value from each provider and writes
 * the six fields. The apiService provider is read twice, once for apiService and once for
 * useApiService.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.AppConfig;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateFragment_MembersInjector implements MembersInjector<TemplateFragment> {
  /**
   * There is one provider for each dependency type, so ApiService has a single provider that
   * serves both ApiService fields.
   */
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<NativeAdManager> nativeAdManagerProvider;

  public TemplateFragment_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<NativeAdManager> nativeAdManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appConfigProvider = appConfigProvider;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.nativeAdManagerProvider = nativeAdManagerProvider;
  }

  public static MembersInjector<TemplateFragment> create(
      Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<NativeAdManager> nativeAdManagerProvider) {
      return new TemplateFragment_MembersInjector(
          apiServiceProvider, appConfigProvider, keyboardHeightCacheProvider, fileManagerProvider, nativeAdManagerProvider);
  }

  @Override
  public void injectMembers(TemplateFragment instance) {
    // A null instance is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written in declaration order. A provider that throws leaves the later fields
    // unset.
    instance.apiService = apiServiceProvider.get();
    instance.appConfig = appConfigProvider.get();
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.nativeAdManager = nativeAdManagerProvider.get();
    // A second get on the same provider. Whether it returns the same object as apiService depends
    // on how that provider is scoped.
    instance.useApiService = apiServiceProvider.get();
  }
}
