/*
 * Keeps the hot line view model in a protected @Bindable field and leaves its setter abstract, so
 * the implementing class decides how an assignment marks the row for rebinding. No views are
 * exposed as fields.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the hot line item of item_text_emotion_hot_line.
 */
public abstract class ItemTextEmotionHotLineBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.doutu.HotLineViewModel mHotLineVm;

    protected ItemTextEmotionHotLineBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHotLineVm(@Nullable com.torbelor.psmaster.doutu.HotLineViewModel mHotLineVm);
}
