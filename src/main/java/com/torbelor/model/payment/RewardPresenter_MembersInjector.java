/*
 * Fills RewardPresenter's apiService and application fields from their providers, taking a value
 * from each provider on every injection.
 */
package com.torbelor.model.payment;

import android.app.Application;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardPresenter_MembersInjector
        implements MembersInjector<RewardPresenter> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Application> applicationProvider;

    public RewardPresenter_MembersInjector(
            Provider<ApiService> apiServiceProvider,
            Provider<Application> applicationProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public void injectMembers(RewardPresenter instance) {
        // A null target is rejected with NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the fields directly, which works only because this class shares
        // RewardPresenter's package and the fields are not private.
        instance.apiService = apiServiceProvider.get();
        instance.application = applicationProvider.get();
    }

    public static MembersInjector<RewardPresenter> create(
            Provider<ApiService> apiServiceProvider,
            Provider<Application> applicationProvider) {
        return new RewardPresenter_MembersInjector(
                apiServiceProvider, applicationProvider);
    }
}
