/*
 * Declares the binding type for the picture tools row. It keeps the bound PicToolsViewModel in mVm
 * and leaves setVm to the subclass, which wires the row's clicks.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the picture tools item of item_pic_tools.
 */
public abstract class ItemPicToolsBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.doutu.PicToolsViewModel mVm;

    protected ItemPicToolsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVm(@Nullable com.torbelor.psmaster.doutu.PicToolsViewModel mVm);
}
