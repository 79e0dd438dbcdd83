package com.torbelor.psmaster.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torbelor.psmaster.doutu.FrescoCacheFileManager;

import java.io.File;

/**
 * Fresco helpers.
 */
public class FrescoUtil {
    /**
     * The same lookup as {@link FrescoCacheFileManager#lookupCachedFile(String)}, which takes no
     * empty url.
     *
     * @return the file of the url's image in Fresco's main disk cache, or null when it is not
     * cached there or the url is empty
     */
    @Nullable
    public static File getCachedFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return FrescoCacheFileManager.lookupCachedFile(url);
    }
}
