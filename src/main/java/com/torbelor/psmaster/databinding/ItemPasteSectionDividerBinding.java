/*
 * Declares the binding type for a paste section divider. It keeps the bound
 * SectionDividerViewModel and leaves setViewModel to ItemPasteSectionDividerBindingImpl.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the section divider item of item_paste_section_divider.
 */
public abstract class ItemPasteSectionDividerBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel viewModel;

    protected ItemPasteSectionDividerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The subclass registers the model as well as storing it, so the model's own notifications can
     * refresh the title.
     */
    public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel viewModel);
}
