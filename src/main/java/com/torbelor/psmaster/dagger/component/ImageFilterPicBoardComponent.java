/*
 * A SubActivityScope child of SmearTargetComponent that injects ImageFilterFragment;
 * ComponentManager caches it.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

@SubActivityScope
public interface ImageFilterPicBoardComponent {
    void inject(ImageFilterFragment imageFilterFragment);
}
