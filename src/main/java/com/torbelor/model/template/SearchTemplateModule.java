/*
 * Dagger module giving the search screen its presenter. It builds the template service from
 * ApiService and passes it to SearchTemplatePresenter together with app info, a native-ad loader
 * and the search history manager.
 */
package com.torbelor.model.template;

import com.torbelor.model.AppInfo;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.network.ITemplateService;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchTemplateModule {
    @Provides
    @ActivityScope
    public SearchTemplateContract.Presenter providePresenter(ApiService apiService,
                                                 AppInfo appInfo,
                                                 DiscoverTemplateContract.ILoadNativeAd adapter,
                                                 SearchHistoryManager historyManager) {
        return new SearchTemplatePresenter(apiService.createService(ITemplateService.class), appInfo, adapter, historyManager);
    }
}
