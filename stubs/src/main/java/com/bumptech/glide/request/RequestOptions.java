// Stand-in for Glide's com.bumptech.glide.request.RequestOptions (not served). Working
// replacement of the options the app sets: the placeholder and error drawables.
package com.bumptech.glide.request;

import android.support.annotation.DrawableRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    private int placeholderId;
    private int errorId;

    /** The stand-in keeps no disk cache, so every strategy reads the source afresh. */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions placeholder(@DrawableRes int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(@DrawableRes int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }
}
