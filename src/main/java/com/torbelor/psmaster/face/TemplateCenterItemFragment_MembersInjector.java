/*
 * Injects TemplateCenterItemFragment's presenter, moneyPackageManager and nativeAdManager from
 * three Providers kept since construction. create is a static factory that does the same as the
 * constructor.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateCenterItemFragment_MembersInjector implements MembersInjector<TemplateCenterItemFragment> {
  private final Provider<TemplateCenterItemContract.Presenter> presenterProvider;

  private final Provider<MoneyPackageManager> moneyPackageProvider;

  private final Provider<NativeAdManager> nativeAdProvider;

  /**
   * The three Providers have different element types, so passing them in the wrong order does not
   * compile.
   */
  public TemplateCenterItemFragment_MembersInjector(
      Provider<TemplateCenterItemContract.Presenter> presenterProvider,
      Provider<MoneyPackageManager> moneyPackageProvider,
      Provider<NativeAdManager> nativeAdProvider) {
    this.presenterProvider = presenterProvider;
    this.moneyPackageProvider = moneyPackageProvider;
    this.nativeAdProvider = nativeAdProvider;
  }

  public static MembersInjector<TemplateCenterItemFragment> create(
      Provider<TemplateCenterItemContract.Presenter> presenterProvider,
      Provider<MoneyPackageManager> moneyPackageProvider,
      Provider<NativeAdManager> nativeAdProvider) {
    return new TemplateCenterItemFragment_MembersInjector(presenterProvider, moneyPackageProvider, nativeAdProvider);
  }

  @Override
  public void injectMembers(TemplateCenterItemFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in field order. If one throws, the fields
    // assigned before it keep their new values and the later fields stay unset.
    instance.presenter = presenterProvider.get();
    instance.moneyPackageManager = moneyPackageProvider.get();
    instance.nativeAdManager = nativeAdProvider.get();
  }
}
