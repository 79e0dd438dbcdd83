// Stand-in for Glide's com.bumptech.glide.RequestManager (not served). Working replacement:
// starts the requests the app builds (a file or a path/URL string).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** Loads as a Bitmap; the view shows it the same way as a drawable load. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<Drawable> load(File file) {
        return new RequestBuilder<Drawable>(context).load(file);
    }
}
