/*
 * Injects CombCustomActivity's apiService field from the given Provider; create wraps the provider
 * in a new injector.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombCustomActivity_MembersInjector implements MembersInjector<CombCustomActivity> {

    private final Provider<ApiService> apiProvider;

    public CombCustomActivity_MembersInjector(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<CombCustomActivity> create(
            Provider<ApiService> apiProvider) {
        return new CombCustomActivity_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(CombCustomActivity instance) {
        // A null instance fails at once with NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each injection, so whether instances are shared depends on its
        // binding.
        instance.apiService = apiProvider.get();
    }
}
