/*
 * Injection factory for CancelAbleAdManager whose get() builds a new manager on every call and
 * keeps no state of its own.
 */
package com.torbelor.psmaster.ads;

import dagger.internal.Factory;

/**
 * 可取消广告管理器的工厂
 */
public final class CancelAbleAdManager_Factory implements Factory<CancelAbleAdManager> {
    private static final CancelAbleAdManager_Factory INSTANCE = new CancelAbleAdManager_Factory();

    @Override
    public CancelAbleAdManager get() {
        return new CancelAbleAdManager();
    }
}
