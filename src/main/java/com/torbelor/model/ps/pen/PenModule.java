/*
 * Dagger module binding the pen presenter contract to PenPresenter within the sub-activity scope.
 */
package com.torbelor.model.ps.pen;

import com.torbelor.model.dagger.scope.SubActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PenModule {
    @Provides
    @SubActivityScope
    PenContract.Presenter providePresenter(PenPresenter presenter) {
        return presenter;
    }
}
