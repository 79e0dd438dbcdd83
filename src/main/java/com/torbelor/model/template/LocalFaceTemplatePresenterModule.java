package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.TemplateItem;

import dagger.Module;
import dagger.Provides;

import java.io.File;

/**
 * Supplies the local face template presenter for the recognized face image the caller passes.
 */
@Module
public class LocalFaceTemplatePresenterModule {
    private final File faceFile;

    public LocalFaceTemplatePresenterModule(File faceFile) {
        this.faceFile = faceFile;
    }

    @Provides
    @ActivityScope
    TemplateFrameProcessor.ItemProcessFilter provideItemProcessFilter() {
        // The face image goes into the image items, every type but text (1); the texts are added
        // later on the add-text page.
        return new TemplateFrameProcessor.ItemProcessFilter() {
            @Override
            public boolean accept(int itemType) {
                return TemplateItem.isNotPicture(itemType);
            }
        };
    }

    @Provides
    @ActivityScope
    LocalFaceTemplateContract.Presenter providePresenter(Application application,
                                                         ITemplateLocalGenerator localGenerator,
                                                         ApiService apiService,
                                                         IJalvitiaDownloadManager downloadManager,
                                                         FileManager fileManager) {
        return new LocalFaceTemplatePresenter(application, faceFile, localGenerator, apiService,
                downloadManager, fileManager);
    }
}
