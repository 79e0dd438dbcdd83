/*
 * Fetches the module home list through a service created from the ApiService instance. When
 * needCache is true, each result passes through the mapping from cache.cacheResult for the key
 * "module_fight" before reaching subscribers.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.model.network.ApiService;

import rx.Observable;

class RemoteDataSource {
    private final IMakeModeApi api;

    private ApiCache<ModuleHomeRjo> cache;

    public RemoteDataSource(Context context, ApiService apiService) {
        this.api = ApiService.getInstance(context).createService(IMakeModeApi.class);
        this.cache = new ApiCache<>(context);
    }

    public Observable<ModuleHomeRjo> fetchModuleHomeList(boolean needCache, Long
            topicId) {
        Observable<ModuleHomeRjo> homeListObservable = api.getModuleHomeList
                (topicId);
        return needCache ? homeListObservable.map(cache.cacheResult
                ("module_fight")) : homeListObservable;
    }
}
