// Stand-in for Glide's com.bumptech.glide.load.engine.Resource (not served). Working replacement:
// a decoded value as a decoder hands it back.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
