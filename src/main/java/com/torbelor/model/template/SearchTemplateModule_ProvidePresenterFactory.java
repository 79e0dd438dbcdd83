/*
 * Supplies the search presenter by calling the module's providePresenter with a fresh value from
 * each provider on every get(). The result is checked for null, so a module that returns null
 * fails with an exception right here. Any caching to one instance per activity is not done in this
 * class, which always delegates to the module. The static create method wraps the module and the
 * four providers in a new factory.
 */
package com.torbelor.model.template;

import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchTemplateModule_ProvidePresenterFactory
    implements Factory<SearchTemplateContract.Presenter> {
  private final SearchTemplateModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider;
  private final Provider<SearchHistoryManager> historyManagerProvider;

  public SearchTemplateModule_ProvidePresenterFactory(
      SearchTemplateModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider,
      Provider<SearchHistoryManager> historyManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.appInfoProvider = appInfoProvider;
    this.loadNativeAdProvider = loadNativeAdProvider;
    this.historyManagerProvider = historyManagerProvider;
  }

  @Override
  public SearchTemplateContract.Presenter get() {
    // checkNotNull throws with the given message if providePresenter returns null; otherwise it
    // returns the presenter unchanged.
    return Preconditions.checkNotNull(
        module.providePresenter(
            apiServiceProvider.get(),
            appInfoProvider.get(),
            loadNativeAdProvider.get(),
            historyManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor, in the same order, and adds no logic.
   */
  public static Factory<SearchTemplateContract.Presenter> create(
      SearchTemplateModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> loadNativeAdProvider,
      Provider<SearchHistoryManager> historyManagerProvider) {
    return new SearchTemplateModule_ProvidePresenterFactory(
        module, apiServiceProvider, appInfoProvider, loadNativeAdProvider, historyManagerProvider);
  }
}
