/*
 * Supplies a SubActivityScope Dagger graph with two bindings: the click listener handed to the
 * constructor, and PasteViewRender as the implementation of IPastePicRender.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the click listener of the face paste screen, which may be null.
 */
@Module
public class FacePasteViewModule {
    @Nullable
    private final PastePicBaseRender.IItemClick itemClick;

    public FacePasteViewModule(@Nullable PastePicBaseRender.IItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @SubActivityScope
    @Provides
    @Nullable
    PastePicBaseRender.IItemClick provideItemClick() {
        return itemClick;
    }

    /**
     * Dagger builds PasteViewRender itself, and the scope means every request for IPastePicRender
     * in one component gets the same instance.
     */
    @SubActivityScope
    @Provides
    IPastePicRender providePastePicRender(PasteViewRender render) {
        return render;
    }
}
