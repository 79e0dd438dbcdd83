/*
 * Supplies the native-ad loader to dependency injection. Each get() fetches a NativeAdManager from
 * its provider, passes it to the module's provideLoadNativeAd, and returns the result after a null
 * check. create is the static entry point that pairs a module with that provider.
 */
package com.torbelor.psmaster.ads;

import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 加载原生广告
 */
public final class AdsModule_ProvideLoadNativeAdFactory implements Factory<DiscoverTemplateContract.ILoadNativeAd> {
    private final AdsModule module;

    private final Provider<NativeAdManager> nativeAdManagerProvider;

    public AdsModule_ProvideLoadNativeAdFactory(
            AdsModule module, Provider<NativeAdManager> nativeAdManagerProvider) {
        this.module = module;
        this.nativeAdManagerProvider = nativeAdManagerProvider;
    }

    @Override
    public DiscoverTemplateContract.ILoadNativeAd get() {
        DiscoverTemplateContract.ILoadNativeAd provided =
                module.provideLoadNativeAd(nativeAdManagerProvider.get());
        // A null from the module throws a NullPointerException with this message, so null is never
        // injected.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    public static Factory<DiscoverTemplateContract.ILoadNativeAd> create(
            AdsModule module, Provider<NativeAdManager> nativeAdManagerProvider) {
        return new AdsModule_ProvideLoadNativeAdFactory(module, nativeAdManagerProvider);
    }
}
