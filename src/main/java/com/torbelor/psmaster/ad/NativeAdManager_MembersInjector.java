/*
 * Fills the package-visible application field of a NativeAdManager from a Provider. A new value is
 * fetched from the provider on each injection. This injector is the second step after
 * NativeAdManager_Factory constructs the object.
 */
package com.torbelor.psmaster.ad;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeAdManager_MembersInjector implements MembersInjector<NativeAdManager> {
    private final Provider<Application> applicationProvider;

    public NativeAdManager_MembersInjector(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<NativeAdManager> create(Provider<Application> applicationProvider) {
        return new NativeAdManager_MembersInjector(applicationProvider);
    }

    @Override
    public void injectMembers(NativeAdManager instance) {
        // A null target is rejected with an explicit NullPointerException message instead of
        // failing later on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.application = applicationProvider.get();
        }
    }
}
