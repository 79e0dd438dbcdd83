// Stand-in for Glide's com.bumptech.glide.load.Option (not served). Working replacement of what
// the in-tree VideoBitmapDecoder uses: a named decoder option with a default value. The stand-in
// builds no cache keys, so the name and key updater are taken but not kept.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public final class Option<T> {
    /** Adds an option's value to a cache key. */
    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    private final T defaultValue;

    private Option(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> disk(String key, T defaultValue,
            CacheKeyUpdater<T> cacheKeyUpdater) {
        return new Option<>(defaultValue);
    }

    T getDefaultValue() {
        return defaultValue;
    }
}
