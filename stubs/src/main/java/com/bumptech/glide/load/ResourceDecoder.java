// Stand-in for Glide's com.bumptech.glide.load.ResourceDecoder (not served). Working
// replacement of the decoder type the in-tree VideoBitmapDecoder implements.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    /** Whether this decoder can read the source. */
    boolean handles(T source, Options options) throws IOException;

    /** Decodes the source at about the given size; null if it cannot. */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
