package com.torbelor.model.template;

import com.torbelor.model.AppInfo;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.network.ITemplateService;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverTemplateModule {
    /**
     * Activity-scoped, so one presenter per component. The ITemplateService is created from
     * ApiService each time this method is called.
     */
    @Provides
    @ActivityScope
    DiscoverTemplateContract.Presenter provideNewPresenter(ApiService apiService, AppInfo appInfo,
                                                           DiscoverTemplateContract.ILoadNativeAd nativeAdLoader) {
        return new DiscoverTemplatePresenter(apiService.createService(ITemplateService.class), appInfo, nativeAdLoader);
    }
}
