// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (not served). Plain stand-in:
// records nothing and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void reportError(Context context, String error) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }
}
