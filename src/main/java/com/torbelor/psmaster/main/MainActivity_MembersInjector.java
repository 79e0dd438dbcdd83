/*
 * Fills MainActivity's four injected fields: the component creates this injector through create
 * with one Provider per field, and injectMembers later asks each provider for a value and assigns
 * it straight to the matching package-visible field. MainActivity calls this through its
 * component's inject in onCreate, before it uses any of those fields.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.psmaster.ads.ChatAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider supplies the value for the MainActivity field of the same name.
   */
  private final Provider<TemplateDBManager> templateDBManagerProvider;

  private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

  private final Provider<DiscoverTemplateContract.ILoadNativeAd> nativeAdLoaderProvider;

  private final Provider<ChatAdManager> chatAdManagerProvider;

  public MainActivity_MembersInjector(Provider<TemplateDBManager> templateDBManagerProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> nativeAdLoaderProvider,
      Provider<ChatAdManager> chatAdManagerProvider) {  
    this.templateDBManagerProvider = templateDBManagerProvider;
    this.moneyPackageManagerProvider = moneyPackageManagerProvider;
    this.nativeAdLoaderProvider = nativeAdLoaderProvider;
    this.chatAdManagerProvider = chatAdManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<TemplateDBManager> templateDBManagerProvider,
      Provider<MoneyPackageManager> moneyPackageManagerProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> nativeAdLoaderProvider,
      Provider<ChatAdManager> chatAdManagerProvider) {  
      // Only stores the providers; nothing is resolved until injectMembers runs.
      return new MainActivity_MembersInjector(templateDBManagerProvider, moneyPackageManagerProvider, nativeAdLoaderProvider, chatAdManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    // A null activity fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get is called at injection time, in field declaration order, so whether two activities
    // share an instance depends on the provider, not on this class.
    instance.templateDBManager = templateDBManagerProvider.get();
    instance.moneyPackageManager = moneyPackageManagerProvider.get();
    instance.nativeAdLoader = nativeAdLoaderProvider.get();
    instance.chatAdManager = chatAdManagerProvider.get();
  }
}
