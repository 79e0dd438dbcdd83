// Stand-in for Glide's com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (not served).
// Plain stand-in: only the type the in-tree VideoBitmapDecoder is given; the stand-in reuses no
// bitmaps, so it has no members.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface BitmapPool {
}
