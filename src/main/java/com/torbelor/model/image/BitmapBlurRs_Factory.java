/*
 * Builds a new BitmapBlurRs from the Application on each get call; create only wraps the provider.
 */
package com.torbelor.model.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapBlurRs_Factory implements Factory<BitmapBlurRs> {

    private final Provider<Application> applicationProvider;

    public BitmapBlurRs_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static Factory<BitmapBlurRs> create(Provider<Application> applicationProvider) {
        return new BitmapBlurRs_Factory(applicationProvider);
    }

    @Override
    public BitmapBlurRs get() {
        // The Application is fetched from the provider on each call, not when the factory is
        // constructed.
        return new BitmapBlurRs(applicationProvider.get());
    }
}
