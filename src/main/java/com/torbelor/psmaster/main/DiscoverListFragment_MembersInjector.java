/*
 * Fills the four injected fields of DiscoverListFragment from providers passed in at construction.
 * The static create factory and the constructor only store these providers. Each injectMembers
 * call then takes one value from every provider and assigns it to the matching fragment field.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.ads.ChatAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverListFragment_MembersInjector implements MembersInjector<DiscoverListFragment> {
  private final Provider<DiscoverTemplateContract.Presenter> presenterProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

  private final Provider<ChatAdManager> chatAdManagerProvider;

  public DiscoverListFragment_MembersInjector(
      Provider<DiscoverTemplateContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider,
      Provider<ChatAdManager> chatAdManagerProvider) {  
    this.presenterProvider = presenterProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.moneyPackageManagerProvider = moneyPackageManagerProvider;
    this.chatAdManagerProvider = chatAdManagerProvider;
  }

  public static MembersInjector<DiscoverListFragment> create(
      Provider<DiscoverTemplateContract.Presenter> presenterProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider,
      Provider<ChatAdManager> chatAdManagerProvider) {  
      return new DiscoverListFragment_MembersInjector(presenterProvider, apiServiceProvider, moneyPackageManagerProvider, chatAdManagerProvider);
  }

  /**
   * Rejects a null target with a NullPointerException before any provider is asked for a value.
   */
  @Override
  public void injectMembers(DiscoverListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the result of its provider's get() at the time of this call. Whether
    // repeated calls share an instance depends on the provider.
    instance.presenter = presenterProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.moneyPackageManager = moneyPackageManagerProvider.get();
    instance.chatAdManager = chatAdManagerProvider.get();
  }
}
