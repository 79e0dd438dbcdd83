/*
 * Declares the binding type for a paste template cell. It exposes the root FrameLayout directly
 * and keeps the bound PasteItemViewModel, while the subclass supplies setViewModel and the view
 * updates.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of a paste template cell and its PasteItemViewModel.
 */
public abstract class ItemPasteImageTemplateItemBinding extends ViewDataBinding {
    /**
     * The layout root, taken from bindings[0] by the subclass and given a click listener there.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @Bindable
    protected com.torbelor.psmaster.smearphoto.PasteItemViewModel viewModel;

    protected ItemPasteImageTemplateItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteItemViewModel viewModel);
}
