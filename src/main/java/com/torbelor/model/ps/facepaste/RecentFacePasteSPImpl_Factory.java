/*
 * Dagger factory that builds a new RecentFacePasteSPImpl on every get(). It pulls an ApiService
 * and a SharedPrefsWrapperFactory from their providers at that moment and has no member-injection
 * step.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentFacePasteSPImpl_Factory implements Factory<RecentFacePasteSPImpl> {

    private final Provider<ApiService> apiService;
    private final Provider<SharedPrefsWrapperFactory> sharedPrefsFactory;

    public RecentFacePasteSPImpl_Factory(
            Provider<ApiService> apiService,
            Provider<SharedPrefsWrapperFactory> sharedPrefsFactory) {
        this.apiService = apiService;
        this.sharedPrefsFactory = sharedPrefsFactory;
    }

    @Override
    public RecentFacePasteSPImpl get() {
        // Providers are read at call time, so each instance gets whatever the providers hand out
        // then.
        return new RecentFacePasteSPImpl(apiService.get(), sharedPrefsFactory.get());
    }

    public static Factory<RecentFacePasteSPImpl> create(
            Provider<ApiService> apiService,
            Provider<SharedPrefsWrapperFactory> sharedPrefsFactory) {
        return new RecentFacePasteSPImpl_Factory(apiService, sharedPrefsFactory);
    }
}
