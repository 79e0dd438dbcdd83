package com.torbelor.psmaster.ads;

import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.ad.NativeAdManager;

import dagger.Module;
import dagger.Provides;

/**
 * Native ads for the lists come from the GDT native ad manager.
 */
@Module
public class AdsModule {
    @Provides
    DiscoverTemplateContract.ILoadNativeAd provideLoadNativeAd(NativeAdManager nativeAdManager) {
        return nativeAdManager;
    }
}
