/*
 * Supplies an ActivityScope Dagger graph with the click listener handed to the constructor and
 * with PasteViewRender as the IPastePicRender.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the click listener of the paste template screen.
 */
@Module
public class PasteTemplateViewModule {
    @Nullable
    private final PastePicBaseRender.IItemClick itemClick;

    public PasteTemplateViewModule(@Nullable PastePicBaseRender.IItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @ActivityScope
    @Provides
    @Nullable
    PastePicBaseRender.IItemClick provideItemClick() {
        return itemClick;
    }

    /**
     * ActivityScope makes the component reuse one render instance for every request of the
     * interface.
     */
    @ActivityScope
    @Provides
    IPastePicRender providePastePicRender(PasteViewRender render) {
        return render;
    }
}
