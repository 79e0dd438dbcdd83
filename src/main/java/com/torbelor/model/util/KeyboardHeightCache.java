/*
 * Keeps one int under the "height" key in a preference file of its own; getHeight falls back to
 * 260 dp converted to pixels.
 */
package com.torbelor.model.util;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;

/**
 * 记住上次测得的软键盘高度，键盘弹出前就可按它排版
 */
public class KeyboardHeightCache {
    /**
     * Single key, so each saveHeight overwrites the last value.
     */
    private static final String KEY_HEIGHT = "height";
    /**
     * Used until a keyboard has been measured once.
     */
    private static final int DEFAULT_HEIGHT_DP = 260;

    private final Application application;
    private final SharedPrefsWrapper prefs;

    public KeyboardHeightCache(Application application, SharedPrefsWrapperFactory prefsFactory) {
        this.application = application;
        this.prefs = prefsFactory.create("KeyboardHeightCache");
    }

    /**
     * @return 上次保存的键盘高度（像素）；从未保存过时为默认高度
     */
    public int getHeight() {
        // The default is converted on each read and is never written to the preferences.
        return prefs.getInt(KEY_HEIGHT, SizeUtil.dpToPx(DEFAULT_HEIGHT_DP, application));
    }

    /**
     * Takes pixels, the unit getHeight returns; there is no range check.
     */
    public void saveHeight(int height) {
        prefs.putInt(KEY_HEIGHT, height);
    }
}
