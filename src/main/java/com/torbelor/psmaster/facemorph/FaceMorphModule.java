package com.torbelor.psmaster.facemorph;

import android.app.Application;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.ster.animal.morph.HamProcessing;

import dagger.Module;
import dagger.Provides;

@Module
public class FaceMorphModule {
    @ActivityScope
    @Provides
    HamProcessing provideHamProcessing(Application application) {
        return new HamProcessing(application);
    }

    @ActivityScope
    @Provides
    FaceMorphContract.Presenter providePresenter(FaceMorphPresenter presenter) {
        return presenter;
    }
}
