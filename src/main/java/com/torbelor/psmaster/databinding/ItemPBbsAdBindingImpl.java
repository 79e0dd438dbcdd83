/*
 * Concrete binding for an ad row: it maps a FrameLayout root and a RoundCornerFrameLayout,
 * observes the ad view model in slot 0, and on rebind places the model's ad view inside the
 * rounded layout through DataBindingAdapters.setChildView. Three dirty bits are kept: 0x1 for a
 * new or wholly changed model, 0x2 for the model's field 50, and 0x4 for invalidateAll. Any of
 * them causes getAdView to be read again and reattached.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.ads.PBBSAdViewModel;

public class ItemPBbsAdBindingImpl extends ItemPBbsAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray = null;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout roundCornerLayout;

    /**
     * -1 sets all bits until invalidateAll narrows them to 0x4.
     */
    private long dirtyFlags = -1;
    public ItemPBbsAdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the root frame and index 1 the rounded container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsArray));
    }
    private ItemPBbsAdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.roundCornerLayout = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[1];
        this.roundCornerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit here, because bits 0x1 and 0x2 belong to the model.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (129 == variableId) {
            setAdViewModel((PBBSAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdViewModel(@Nullable PBBSAdViewModel adViewModel) {
        // Slot 0 now listens to the new model, so both whole-object and field 50 notifications
        // reach onChangeAdViewModel.
        updateRegistration(0, adViewModel);
        this.adViewModel = adViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdViewModel((PBBSAdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdViewModel(PBBSAdViewModel AdViewModel, int fieldId) {
        // fieldId 0, all properties, sets 0x1 and fieldId 50 sets 0x2; any other property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torbelor.psmaster.ads.PBBSAdViewModel adViewModel = this.adViewModel;
        android.view.View adViewModelAdView = null;

        // 0x7 covers all three bits; for example a field 50 notification leaves 0x2, and 0x2 & 0x7
        // is 2, so getAdView is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves adViewModelAdView null, and that null is still passed to
                // setChildView below.
                if (adViewModel != null) {
                    // read adViewModel.adView
                    adViewModelAdView = adViewModel.getAdView();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.torbelor.psmaster.DataBindingAdapters.setChildView(this.roundCornerLayout, adViewModelAdView);
        }
    }

        /* flag mapping
        flag 0 (0x1L): adViewModel
        flag 1 (0x2L): adViewModel field 50
        flag 2 (0x4L): null
        flag mapping end*/


}
