/*
 * Dagger module built around a click listener passed in from outside. It provides that listener
 * and binds the item adapter interface to HotTextJalvitiaItemAdapter, whose constructor receives
 * the same listener.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.FragmentScope;
import com.torbelor.model.hottext.HotTextContract;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the listener of the hosting screen that receives a clicked hot text.
 */
@Module
public class HotTextViewModule {
    private final HotTextViewModel.ITextClickListener textClickListener;

    public HotTextViewModule(HotTextViewModel.ITextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    @FragmentScope
    @Provides
    HotTextViewModel.ITextClickListener provideHotTextClickListener() {
        return textClickListener;
    }

    /**
     * Under FragmentScope, one adapter is kept for each component of that scope and reused by
     * every injection within it.
     */
    @FragmentScope
    @Provides
    IJalvitiaListItemAdapter<String, HotTextContract.Presenter> provideItemAdapter(HotTextJalvitiaItemAdapter adapter) {
        return adapter;
    }
}
