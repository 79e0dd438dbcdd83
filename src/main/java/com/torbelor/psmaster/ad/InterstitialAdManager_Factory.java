/*
 * Supplies InterstitialAdManager instances from one shared factory object; each get call builds a
 * new manager with no dependencies.
 */
package com.torbelor.psmaster.ad;

import dagger.internal.Factory;

public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
    private static final InterstitialAdManager_Factory instance = new InterstitialAdManager_Factory();

    public static Factory<InterstitialAdManager> create() {
        return instance;
    }

    @Override
    public InterstitialAdManager get() {
        return new InterstitialAdManager();
    }
}
