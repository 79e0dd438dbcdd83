/*
 * A Dagger subcomponent in activity scope, created from ApplicationComponent with a
 * SmearTargetModule that carries a file cache path. It injects SmearPhotoActivity and
 * InpaintActivity and is the parent of the editing-tool subcomponents, so they can use its
 * activity-scoped bindings along with the singleton ones. ComponentManager caches this component
 * and the text paste, image paste and image filter children it builds from it.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.module.PastePicBoardModule;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.imageedit.ImageEditModule;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.model.ps.mosaic.MosaicModule;
import com.torbelor.model.ps.pen.PenModule;
import com.torbelor.psmaster.dagger.module.ImageFilterPicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.smearphoto.FacePasteComponent;
import com.torbelor.psmaster.smearphoto.FacePasteViewModule;
import com.torbelor.psmaster.smearphoto.ImageEditComponent;
import com.torbelor.psmaster.smearphoto.MosaicComponent;
import com.torbelor.psmaster.smearphoto.PenComponent;
import com.torbelor.psmaster.smearphoto.SmearPhotoActivity;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;

@ActivityScope
public interface SmearTargetComponent {
    /**
     * Both pic-board factories take a PastePicBoardModule, and ComponentManager passes a new one
     * with each build.
     */
    TextPastePicBoardComponent plus(PastePicBoardModule pastePicBoardModule,
                                                                TextPastePicBoardPresenterModule presenterModule);

    ImageFilterPicBoardComponent plus(ImageFilterPicBoardPresenterModule module);

    ImagePastePicBoardComponent plus(PastePicBoardModule pastePicBoardModule,
                                                                  ImagePastePicBoardPresenterModule presenterModule,
                                                                  ImagePasteDataSourceModule dataSourceModule);

    /**
     * 创建FacePasteComponent
     */
    FacePasteComponent plus(FacePasteModule component, FacePasteViewModule module);

    /**
     * 创建ImageEditComponent
     */
    ImageEditComponent plus(ImageEditModule component);

    /**
     * 创建MosaicComponent
     */
    MosaicComponent plus(MosaicModule component);

    /**
     * Each factory here returns a new child object per call.
     */
    PenComponent plus(PenModule penModule);

    /**
     * Fills the activity's injected fields from this scope.
     */
    void inject(SmearPhotoActivity smearPhotoActivity);

    void inject(InpaintActivity inpaintActivity);
}
