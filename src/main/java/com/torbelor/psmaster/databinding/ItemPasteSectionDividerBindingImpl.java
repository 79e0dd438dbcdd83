/*
 * Shows a SectionDividerViewModel's title in one TextView that is the layout root. setViewModel
 * and whole-object change notifications set bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock, then rewrites the title when either bit is present.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a paste section divider: its title.
 */
public class ItemPasteSectionDividerBindingImpl extends ItemPasteSectionDividerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemPasteSectionDividerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root TextView is the only view collected, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPasteSectionDividerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the title shows without waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It sits in executeBindings' mask 0x3 alongside 0x1
                // for the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel viewModel) {
        // Takes slot 0 for the new model and drops the previous model's registration, so only the
        // current divider's changes arrive here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for any single property id other than 0 is ignored, so only a whole-object
     * change refreshes the title.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel viewModel, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change made during the update start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.smearphoto.PasteSectionView.SectionDividerViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String viewModelTitle = null;
            // A null model leaves the title null and the TextView empty.
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            this.mboundView0.setText(viewModelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
