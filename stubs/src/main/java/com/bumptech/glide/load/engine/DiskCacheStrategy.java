// Stand-in for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy (not served). Plain
// stand-in: the one strategy the app names; the stand-in keeps no disk cache at all.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** Caches nothing on disk. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
