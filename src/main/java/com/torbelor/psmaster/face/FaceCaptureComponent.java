/*
 * Activity-scoped component contract that injects dependencies into a FaceCaptureFragment.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface FaceCaptureComponent {
    void inject(FaceCaptureFragment fragment);
}
