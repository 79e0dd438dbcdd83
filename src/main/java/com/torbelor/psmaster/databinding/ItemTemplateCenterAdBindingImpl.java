/*
 * Binds a TemplateCenterAdViewModel to an ad cell: the model's item width and height size the
 * FrameLayout root, and its ad view is passed to DataBindingAdapters.setChildView for the
 * RoundCornerFrameLayout inside. The model is watched in local slot 0, where a whole-object change
 * sets bit 0x1 and a change of property id 50 sets bit 0x2. executeBindings uses two masks, so a
 * change of only the ad view reapplies the child view without touching the size.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.ads.TemplateCenterAdViewModel;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public class ItemTemplateCenterAdBindingImpl extends ItemTemplateCenterAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RoundCornerFrameLayout mboundView1;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.adView
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ItemTemplateCenterAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root FrameLayout and the RoundCornerFrameLayout, and neither is located
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateCenterAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (RoundCornerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and both masks used in executeBindings include it.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.torbelor.psmaster.ads.TemplateCenterAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TemplateCenterAdViewModel ViewModel) {
        // Moves the change listener to the new model so that onFieldChange receives its
        // notifications.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChange((TemplateCenterAdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(TemplateCenterAdViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole model dirty and id 50 marks only the ad view; any other id returns
        // false and nothing is rebound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.view.View adViewModelAdView = null;
        int viewModelItemWidth = 0;
        int viewModelItemHeight = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.ads.TemplateCenterAdViewModel viewModel = mViewModel;


        // The 0x7 mask includes the ad-view bit, so any dirty bit rereads the ad view.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.adView
                    adViewModelAdView = viewModel.getAdView();
                }


        }
        // The 0x5 mask leaves out the ad-view bit 0x2. If only id 50 fired, the flags are 0x2 and
        // 0x2 & 0x5 is 0, so the size is neither read nor applied, while 0x2 & 0x7 still rebinds
        // the child view.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, width and height stay 0 and the ad view stays null when they
                // are applied.
                if (viewModel != null) {
                    // read viewModel.itemWidth
                    viewModelItemWidth = viewModel.getItemWidth();
                    // read viewModel.itemHeight
                    viewModelItemHeight = viewModel.getItemHeight();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both calls size the root, using values read under the same 0x5 mask, with height
            // applied before width.
            DataBindingAdapters.setLayoutHeight(this.rootLayout, viewModelItemHeight);
            DataBindingAdapters.setLayoutWidth(this.rootLayout, viewModelItemWidth);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.torbelor.psmaster.DataBindingAdapters.setChildView(this.mboundView1, adViewModelAdView);
        }
    }
}
