package com.torbelor.model.image;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap.
 */
public interface IBitmapBlur {
    /**
     * Returns a blurred copy of the same size; bitmap is left as it is. radius is in pixels.
     */
    Bitmap blur(Bitmap bitmap, float radius);
}
