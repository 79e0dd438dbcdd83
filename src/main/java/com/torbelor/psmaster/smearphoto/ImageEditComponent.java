/*
 * Declares the scoped component whose inject method fills an ImageEditActivity's fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;

@SubActivityScope
public interface ImageEditComponent {
    void inject(ImageEditActivity activity);
}
