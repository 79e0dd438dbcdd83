/*
 * Creates one shared instance lazily with double-checked locking; the context reaches the
 * constructor only on the first call and is ignored afterwards.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

class EmotionDetailRepository {
    // 单例
    private static EmotionDetailRepository instance = null;

    private EmotionDetailRepository(Context context) {

    }

    public static EmotionDetailRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (EmotionDetailRepository.class) {
                if (instance == null) {
                    instance = new EmotionDetailRepository(context);
                }
            }
        }

        return instance;
    }
}
