/*
 * Builds one image filter presenter per sub-activity scope from the shared bitmap target stream
 * and the filter implementation, both supplied by the component.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.psmaster.smearphoto.ImageFilterContract;
import com.torbelor.psmaster.smearphoto.ImageFilterPresenter;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

@Module
public class ImageFilterPicBoardPresenterModule {
    @SubActivityScope
    @Provides
    ImageFilterContract.Presenter provideImageFilterPresenter(
            Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> target, ImageFilterImpl imageFilter) {
        // Built with new, so ImageFilterPresenter needs no injectable constructor.
        return new ImageFilterPresenter(target, imageFilter);
    }
}
