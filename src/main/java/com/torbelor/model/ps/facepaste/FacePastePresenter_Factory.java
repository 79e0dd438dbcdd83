/*
 * Builds FacePastePresenter instances for Dagger. It holds one Provider per constructor dependency
 * plus a MembersInjector. Each get() call pulls a value from every provider, constructs a new
 * presenter from them and runs member injection on it before returning it. Nothing is cached here,
 * so every call yields a fresh presenter. The static create method and the constructor take the
 * same thirteen arguments in the same order.
 */
package com.torbelor.model.ps.facepaste;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class FacePastePresenter_Factory implements Factory<FacePastePresenter> {

    /**
     * Runs after construction to fill the presenter's injected fields or methods, which
     * constructor injection alone does not reach.
     */
    private final MembersInjector<FacePastePresenter> membersInjector;
    private final Provider<Application> application;
    /**
     * Supplies an Observable that yields a target for bitmap caches, not the target itself; the
     * presenter receives the Observable unchanged.
     */
    private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> bitmapCacheTarget;
    private final Provider<IPastePicBoard> pastePicBoard;
    private final Provider<ApiService> apiService;
    private final Provider<IFacePasteService> facePasteService;
    private final Provider<IJalvitiaDownloadManager> downloadManager;
    private final Provider<SharedPrefsWrapperFactory> sharedPrefsFactory;
    private final Provider<FileManager> fileManager;
    private final Provider<IBitmapBlur> bitmapBlur;
    private final Provider<PastePicFactory> pastePicFactory;
    private final Provider<IImagePasteInitLocation> initLocation;
    private final Provider<IRecentFacePaste> recentFacePaste;

    /**
     * Only stores the providers without calling them, so no dependency is created until get()
     * runs.
     */
    public FacePastePresenter_Factory(
            MembersInjector<FacePastePresenter> membersInjector,
            Provider<Application> application,
            Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> bitmapCacheTarget,
            Provider<IPastePicBoard> pastePicBoard,
            Provider<ApiService> apiService,
            Provider<IFacePasteService> facePasteService,
            Provider<IJalvitiaDownloadManager> downloadManager,
            Provider<SharedPrefsWrapperFactory> sharedPrefsFactory,
            Provider<FileManager> fileManager,
            Provider<IBitmapBlur> bitmapBlur,
            Provider<PastePicFactory> pastePicFactory,
            Provider<IImagePasteInitLocation> initLocation,
            Provider<IRecentFacePaste> recentFacePaste) {
        this.membersInjector = membersInjector;
        this.application = application;
        this.bitmapCacheTarget = bitmapCacheTarget;
        this.pastePicBoard = pastePicBoard;
        this.apiService = apiService;
        this.facePasteService = facePasteService;
        this.downloadManager = downloadManager;
        this.sharedPrefsFactory = sharedPrefsFactory;
        this.fileManager = fileManager;
        this.bitmapBlur = bitmapBlur;
        this.pastePicFactory = pastePicFactory;
        this.initLocation = initLocation;
        this.recentFacePaste = recentFacePaste;
    }

    @Override
    public FacePastePresenter get() {
        // Every provider is queried on each call, in the order of the presenter's constructor
        // parameters. All twelve parameter types differ, so a reordering would fail to compile
        // rather than wire the wrong value. injectMembers then runs on the finished object and
        // returns that same instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new FacePastePresenter(
                        application.get(),
                        bitmapCacheTarget.get(),
                        pastePicBoard.get(),
                        apiService.get(),
                        facePasteService.get(),
                        downloadManager.get(),
                        sharedPrefsFactory.get(),
                        fileManager.get(),
                        bitmapBlur.get(),
                        pastePicFactory.get(),
                        initLocation.get(),
                        recentFacePaste.get()));
    }

    /**
     * Static entry point equivalent to the constructor; it hands back the factory through its
     * Factory interface.
     */
    public static Factory<FacePastePresenter> create(
            MembersInjector<FacePastePresenter> membersInjector,
            Provider<Application> application,
            Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> bitmapCacheTarget,
            Provider<IPastePicBoard> pastePicBoard,
            Provider<ApiService> apiService,
            Provider<IFacePasteService> facePasteService,
            Provider<IJalvitiaDownloadManager> downloadManager,
            Provider<SharedPrefsWrapperFactory> sharedPrefsFactory,
            Provider<FileManager> fileManager,
            Provider<IBitmapBlur> bitmapBlur,
            Provider<PastePicFactory> pastePicFactory,
            Provider<IImagePasteInitLocation> initLocation,
            Provider<IRecentFacePaste> recentFacePaste) {
        return new FacePastePresenter_Factory(
                membersInjector,
                application,
                bitmapCacheTarget,
                pastePicBoard,
                apiService,
                facePasteService,
                downloadManager,
                sharedPrefsFactory,
                fileManager,
                bitmapBlur,
                pastePicFactory,
                initLocation,
                recentFacePaste);
    }
}
