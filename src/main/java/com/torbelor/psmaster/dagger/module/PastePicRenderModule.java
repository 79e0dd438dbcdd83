/*
 * Provides the renderer: PasteViewRender draws the component's IPastePicBoard and reports item
 * clicks to the IItemClick bound by the presenter module.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.Module;
import dagger.Provides;

/**
 * Draws the board of a text paste or image paste component as views.
 */
@Module
public class PastePicRenderModule {
    /**
     * Sub-activity scoped, so one component gets one renderer.
     */
    @SubActivityScope
    @Provides
    IPastePicRender provideTextRender(Application application, IPastePicBoard board,
                                      PastePicBaseRender.IItemClick itemClick) {
        return new PasteViewRender(application, board, itemClick);
    }
}
