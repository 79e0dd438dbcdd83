/*
 * Creates a SharedPrefsWrapper for a preferences name, around the injected Application. Every call
 * builds a new wrapper, and getPrefs only forwards to create.
 */
package com.torbelor.buguabase.util;

import android.app.Application;

import javax.inject.Inject;

/**
 * 创建 {@link SharedPrefsWrapper}，每个名字对应一个私有的 SharedPreferences 文件
 */
public class SharedPrefsWrapperFactory {
    private final Application application;

    @Inject
    public SharedPrefsWrapperFactory(Application application) {
        this.application = application;
    }

    /**
     * @param name SharedPreferences 文件名
     */
    public SharedPrefsWrapper create(String name) {
        return new SharedPrefsWrapper(application, name);
    }

    /**
     * 同 {@link #create(String)}
     */
    public SharedPrefsWrapper getPrefs(String name) {
        return create(name);
    }
}
