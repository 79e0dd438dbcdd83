/*
 * Supplies SplashAdManager instances from one shared factory object; each get call builds a new
 * manager with no dependencies.
 */
package com.torbelor.psmaster.ad;

import dagger.internal.Factory;

public final class SplashAdManager_Factory implements Factory<SplashAdManager> {
    private static final SplashAdManager_Factory instance = new SplashAdManager_Factory();

    public static Factory<SplashAdManager> create() {
        return instance;
    }

    @Override
    public SplashAdManager get() {
        return new SplashAdManager();
    }
}
