/*
 * Declares the binding type for a paste class row. It keeps the bound PasteTypeViewModel and
 * leaves setViewModel to the subclass.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the paste class row item of item_paste_image_type.
 */
public abstract class ItemPasteImageTypeBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.smearphoto.PasteTypeViewModel viewModel;

    protected ItemPasteImageTypeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implemented by ItemPasteImageTypeBindingImpl, which also registers the model for change
     * notifications.
     */
    public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteTypeViewModel viewModel);
}
