/*
 * Dagger module for text paste editing, built around the host's click listener. It provides that
 * listener and a TextPastePresenter made from the bitmap target stream, the paste board and the
 * pic factory. Both provisions are sub-activity scoped, so each component gets one of each.
 */
package com.torbelor.psmaster.dagger.module;

import android.app.Application;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.psmaster.smearphoto.TextPasteContract;
import com.torbelor.psmaster.smearphoto.TextPastePresenter;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

/**
 * Carries the click listener of the hosting screen; a click on a pic opens the text editor.
 */
@Module
public class TextPastePicBoardPresenterModule {
    /**
     * Fixed at construction; provideTextItemClick returns this exact instance.
     */
    private final PastePicBaseRender.IItemClick itemClick;

    public TextPastePicBoardPresenterModule(PastePicBaseRender.IItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @SubActivityScope
    @Provides
    TextPasteContract.Presenter provideTextPastePresenter(Application application,
                                                          Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> target,
                                                          IPastePicBoard board,
                                                          PastePicFactory picFactory) {
        // Built with new from the four injected bindings, in the order the constructor takes them.
        return new TextPastePresenter(application, target, board, picFactory);
    }

    /**
     * The same IItemClick that PastePicRenderModule passes to PasteViewRender.
     */
    @SubActivityScope
    @Provides
    PastePicBaseRender.IItemClick provideTextItemClick() {
        return itemClick;
    }
}
