/*
 * Reads the app's version name from the package manager. The instance method uses the injected
 * Application, and the static method serves any Context.
 */
package com.torbelor.model.setting;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * 关于页面显示的应用信息
 */
public class AppInfo {
    private final Application application;

    @Inject
    public AppInfo(Application application) {
        this.application = application;
    }

    public String getVersionName() {
        return getVersionName(application);
    }

    /**
     * @return 应用的版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for the basic package info, which includes versionName.
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
