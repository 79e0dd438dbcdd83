/*
 * Dagger module for the mosaic screen. It binds the presenter interface to MosaicPresenter and
 * IBitmapMosaic to BitmapMosaicJava, with both bindings scoped to SubActivityScope.
 */
package com.torbelor.model.ps.mosaic;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.image.BitmapMosaicJava;
import com.torbelor.model.image.IBitmapMosaic;

import dagger.Module;
import dagger.Provides;

@Module
public class MosaicModule {
    @Provides @SubActivityScope public MosaicContract.Presenter providePresenter(MosaicPresenter presenter) {
        return presenter;
    }

    @Provides @SubActivityScope
    public IBitmapMosaic provideBitmapMosaic(BitmapMosaicJava bitmapMosaicJava) {
        return bitmapMosaicJava;
    }
}
