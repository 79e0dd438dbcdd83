/*
 * A SubActivityScope child of SmearTargetComponent that injects ImagePasteFragment and exposes a
 * child TextEditComponent.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.ImagePasteFragment;

@SubActivityScope
public interface ImagePastePicBoardComponent {
    TextEditComponent getTextEditComponent();

    void inject(ImagePasteFragment imagePasteFragment);
}
