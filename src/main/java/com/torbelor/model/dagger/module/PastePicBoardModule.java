package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;
import com.torbelor.model.ps.PastePicFactory;

import dagger.Module;
import dagger.Provides;

/**
 * The board and the pic factory of one text paste or image paste component.
 */
@Module
public class PastePicBoardModule {
    @SubActivityScope
    @Provides
    IPastePicBoard provideTextBoard() {
        return new PastePicBoard();
    }

    @SubActivityScope
    @Provides
    PastePicFactory providePastePicFactory(Application application) {
        return new PastePicFactory(application);
    }
}
