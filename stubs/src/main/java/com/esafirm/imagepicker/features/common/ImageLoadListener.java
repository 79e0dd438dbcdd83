// Stand-in for the image picker library's com.esafirm.imagepicker.features.common.ImageLoadListener
// (not served; the in-tree ImageLoader reports to it): the open cursor of one folder's images,
// which the listener then owns and closes, or the failure.
package com.esafirm.imagepicker.features.common;

import android.database.Cursor;

public interface ImageLoadListener {
    void onImageLoaded(Cursor cursor);

    void onFailed(Throwable throwable);
}
