/*
 * Exposes the item's root RelativeLayout and folder FrameLayout as final fields, which the
 * implementing binding fills once through the constructor. The folder view model sits in the
 * protected @Bindable field mVm, where subclasses read and assign it.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torbelor.psmaster.doutu.EmotionFolderVm;

/**
 * Holds the root and folder views of item_recommend_emotion_folder and the bound folder vm.
 */
public abstract class ItemRecommendEmotionFolderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout folder;

    @Bindable
    protected EmotionFolderVm mVm;

    protected ItemRecommendEmotionFolderBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rootLayout
        , FrameLayout folder
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.folder = folder;
    }
}
