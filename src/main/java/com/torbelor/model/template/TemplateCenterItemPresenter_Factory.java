/*
 * Builds TemplateCenterItemPresenter for Dagger. Each get creates a new presenter from a data
 * source, an item adapter and a native ad loader taken from the three providers, then runs the
 * members injector on it, so any field or method injection happens only after the constructor has
 * finished. Nothing is cached here, so whether one presenter is reused depends on the scope Dagger
 * applies around this factory. create is the static entry point that takes the four inputs.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateCenterItem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplateCenterItemPresenter_Factory
    implements Factory<TemplateCenterItemPresenter> {
  private final MembersInjector<TemplateCenterItemPresenter> membersInjector;
  private final Provider<ITemplateCenterDataSource> dataSourceProvider;
  private final Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>>
      adapterProvider;
  private final Provider<DiscoverTemplateContract.ILoadNativeAd> nativeAdLoaderProvider;

  public TemplateCenterItemPresenter_Factory(
      MembersInjector<TemplateCenterItemPresenter> membersInjector,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>>
          adapterProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> nativeAdLoaderProvider) {
    this.membersInjector = membersInjector;
    this.dataSourceProvider = dataSourceProvider;
    this.adapterProvider = adapterProvider;
    this.nativeAdLoaderProvider = nativeAdLoaderProvider;
  }

  @Override
  public TemplateCenterItemPresenter get() {
    TemplateCenterItemPresenter instance =
        new TemplateCenterItemPresenter(
            dataSourceProvider.get(), adapterProvider.get(), nativeAdLoaderProvider.get());
    // The presenter is complete only after this step; returning it earlier would skip its injected
    // members.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<TemplateCenterItemPresenter> create(
      MembersInjector<TemplateCenterItemPresenter> membersInjector,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>>
          adapterProvider,
      Provider<DiscoverTemplateContract.ILoadNativeAd> nativeAdLoaderProvider) {
    return new TemplateCenterItemPresenter_Factory(
        membersInjector, dataSourceProvider, adapterProvider, nativeAdLoaderProvider);
  }
}
