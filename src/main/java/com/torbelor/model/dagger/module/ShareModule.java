package com.torbelor.model.dagger.module;

import android.app.Activity;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Shares from the activity that builds the component: QQ sharing and the no-app dialog need it.
 */
@Module
public class ShareModule {
    private final Activity activity;

    public ShareModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    IShare provideShare(FileManager fileManager) {
        return new ShareImpl(fileManager, activity);
    }
}
