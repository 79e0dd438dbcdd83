/*
 * Stateless factory: create always returns the one shared instance, while get builds a new
 * BitmapMosaicJava on every call.
 */
package com.torbelor.model.image;

import dagger.internal.Factory;

public final class BitmapMosaicJava_Factory implements Factory<BitmapMosaicJava> {

    private static final BitmapMosaicJava_Factory INSTANCE = new BitmapMosaicJava_Factory();

    public static Factory<BitmapMosaicJava> create() {
        return INSTANCE;
    }

    @Override
    public BitmapMosaicJava get() {
        return new BitmapMosaicJava();
    }
}
