/*
 * Dagger wiring for the paste data source. The database helper and the data source are each scoped
 * to the sub-activity component, so each is built once per component.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.network.ApiService;

import dagger.Module;
import dagger.Provides;

/**
 * Paste sections come from the server through the prefs-backed cache, with the recent local images
 * put in front of them.
 */
@Module
public class ImagePasteDataSourceModule {
    @SubActivityScope
    @Provides
    LocalPasteImageDBHelper provideLocalPasteImageDBHelper(Application application) {
        return new LocalPasteImageDBHelper(application);
    }

    @SubActivityScope
    @Provides
    IImagePasteDataSource providePasteDataSource(Application application, ApiService apiService,
                                                 LocalPasteImageManager pasteImageManager,
                                                 SharedPrefsWrapperFactory prefsFactory) {
        // Layers two sources: LocalPasteDataSourceCache reads through ApiService and prefs, and
        // LocalImagePasteDataSourceDelegate wraps it with the application and the local image
        // manager.
        return new LocalImagePasteDataSourceDelegate(new LocalPasteDataSourceCache(apiService, prefsFactory),
                application, pasteImageManager);
    }
}
