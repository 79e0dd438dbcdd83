package com.torbelor.psmaster.facemorph;

import com.torbelor.model.dagger.scope.ActivityScope;

/**
 * Lives for one face morph screen and fills FaceMorphSecondActivity's presenter.
 */
@ActivityScope
public interface FaceMorphComponent {
    void inject(FaceMorphSecondActivity faceMorphSecondActivity);
}
