/*
 * Activity-scoped injector contract that fills an ImageCropActivity's injected field.
 */
package com.torbelor.psmaster.image;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface ImageCropComponent {
    void inject(ImageCropActivity activity);
}
