/*
 * Holds the application context of the given Context and an EmotionDAO built on
 * EmotionUploadManager.getInstance().
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

public class StarManagerFolderImpl {
    private final Context appContext;
    private final EmotionDAO emotionDao = new EmotionDAO(EmotionUploadManager.getInstance());

    public StarManagerFolderImpl(Context context) {
        appContext = context.getApplicationContext();
    }
}
