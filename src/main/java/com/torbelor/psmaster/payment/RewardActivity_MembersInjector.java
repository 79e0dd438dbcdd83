/*
 * Fills RewardActivity's presenter field from a Provider of RewardContract.Presenter. create wraps
 * the provider, and each injectMembers call asks the provider for a presenter and stores it in the
 * given activity.
 */
package com.torbelor.psmaster.payment;

import com.torbelor.model.payment.RewardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements
        MembersInjector<RewardActivity> {
    private final Provider<RewardContract.Presenter> presenterProvider;

    public RewardActivity_MembersInjector(
            Provider<RewardContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RewardActivity> create(
            Provider<RewardContract.Presenter> presenterProvider) {
        return new RewardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RewardActivity instance) {
        // A null activity is rejected before the provider is asked, so no presenter is requested
        // for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection; whether repeated calls share one presenter depends on
        // how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
