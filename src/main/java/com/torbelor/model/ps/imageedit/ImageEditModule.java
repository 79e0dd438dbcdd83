/*
 * Dagger module binding the edit presenter contract to ImageEditPresenter, one per sub-activity
 * component.
 */
package com.torbelor.model.ps.imageedit;

import com.torbelor.model.dagger.scope.SubActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageEditModule {
    @Provides
    @SubActivityScope
    ImageEditContract.Presenter providePresenter(ImageEditPresenter presenter) {
        return presenter;
    }
}
