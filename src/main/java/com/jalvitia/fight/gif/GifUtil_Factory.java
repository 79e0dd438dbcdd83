/*
 * Dagger factory whose get() returns a new GifUtil, each owning its own handle.
 */
package com.jalvitia.fight.gif;

import dagger.internal.Factory;

public final class GifUtil_Factory implements Factory<GifUtil> {
    private static final GifUtil_Factory instance = new GifUtil_Factory();

    @Override public GifUtil get() {
        return new GifUtil();
    }
}
