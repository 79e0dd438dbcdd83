/*
 * Reads device and app facts through the injected Application. getDeviceId returns the ANDROID_ID
 * setting, with null turned into an empty string. getVersionName forwards to the setting package's
 * AppInfo, which shares this class's simple name.
 */
package com.torbelor.model;

import android.app.Application;
import android.provider.Settings;

import javax.inject.Inject;

/**
 * 应用与设备信息
 */
public class AppInfo {
    private final Application application;

    @Inject
    public AppInfo(Application application) {
        this.application = application;
    }

    /**
     * @return 设备 id（ANDROID_ID），取不到时为空字符串
     */
    public String getDeviceId() {
        String deviceId = Settings.Secure.getString(application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }

    /**
     * @return 应用的版本名，取不到时为空字符串
     */
    public String getVersionName() {
        // The fully qualified name is needed because that class has the same simple name as this
        // one.
        return com.torbelor.model.setting.AppInfo.getVersionName(application);
    }
}
