/*
 * Dagger module for image paste editing. It is built around the host screen's click listener,
 * hands that listener out, and assembles ImagePastePresenter from nine bindings of the component.
 * Both provisions are sub-activity scoped, so one component keeps one presenter and one listener.
 * PastePicRenderModule receives this same listener to build its renderer.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.TextPasteCounterBoard;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.psmaster.smearphoto.ImagePasteContract;
import com.torbelor.psmaster.smearphoto.ImagePastePresenter;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

/**
 * Carries the click listener of the hosting screen; a click on a text pic opens the text editor.
 */
@Module
public class ImagePastePicBoardPresenterModule {
    /**
     * Held only so that provideTextItemClick can return it.
     */
    private final PastePicBaseRender.IItemClick itemClick;

    public ImagePastePicBoardPresenterModule(PastePicBaseRender.IItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Returns the image paste contract. The arguments are passed on to ImagePastePresenter in the
     * order its constructor fixes.
     */
    @SubActivityScope
    @Provides
    ImagePasteContract.Presenter provideTextPastePresenter(Application application,
                                                           Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> target,
                                                           TextPasteCounterBoard counterBoard,
                                                           PastePicFactory picFactory,
                                                           IImagePasteDataSource dataSource,
                                                           IJalvitiaDownloadManager downloadManager,
                                                           FileManager fileManager,
                                                           LocalPasteImageManager localImageManager,
                                                           IImagePasteInitLocation initLocation) {
        return new ImagePastePresenter(application, target, counterBoard, picFactory, dataSource,
                downloadManager, fileManager, localImageManager, initLocation);
    }

    /**
     * Lets other objects of the component, such as the paste renderer, receive the listener
     * through injection.
     */
    @SubActivityScope
    @Provides
    PastePicBaseRender.IItemClick provideTextItemClick() {
        return itemClick;
    }
}
