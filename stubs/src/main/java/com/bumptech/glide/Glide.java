// Stand-in for Glide's com.bumptech.glide.Glide (not served). Working replacement of the calls
// the app makes: with(context) starts a request that loads a local file or a URL into an
// ImageView for real (decoded on a background thread, shown on the main thread); no caches.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
    }
}
