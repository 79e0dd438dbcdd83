/*
 * Sizes a RoundCornerFrameLayout to an ExpressAdViewModel's ad width and height and places the
 * model's ad view inside it, within an outer FrameLayout root. setExpressAdViewModel, or
 * setVariable with id 129, observes the model in slot 0, stores it and requests a rebind. A
 * whole-object change on the model sets bit 0 again through onFieldChange. executeBindings reads
 * all three ad properties in one pass, then applies width, height and child view to the rounded
 * layout.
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
import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public class ItemIndexExpressAdBindingImpl extends ItemIndexExpressAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;

    // bit 0: bound variable changed, bit 1: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemIndexExpressAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the outer FrameLayout at index 0 and the RoundCornerFrameLayout at index 1,
        // which the base keeps as the public root field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIndexExpressAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 1
            , (RoundCornerFrameLayout) bindings[1]
            );
        // this.root is the base-class field filled by super, meaning the rounded layout, not the
        // constructor's root parameter.
        this.root.setTag(null);
        this.mboundView0 = ((FrameLayout) bindings[0]) ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 1 only, forcing one full bind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setExpressAdViewModel((DiscoverListFragment.ExpressAdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model registered in setExpressAdViewModel; other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeExpressAdViewModel((DiscoverListFragment.ExpressAdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpressAdViewModel(DiscoverListFragment.ExpressAdViewModel ExpressAdViewModel, int fieldId) {
        // Only a change covering all properties marks the binding dirty, so a single-property
        // change to the ad size or view is not applied.
        if (fieldId == com.torbelor.psmaster.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setExpressAdViewModel(@Nullable DiscoverListFragment.ExpressAdViewModel ExpressAdViewModel) {
        // Moves the slot-0 observation to the new model before storing it.
        updateRegistration(0, ExpressAdViewModel);
        this.mExpressAdViewModel = ExpressAdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int expressAdViewModelAdHeight = 0;
        int expressAdViewModelAdWidth = 0;
        DiscoverListFragment.ExpressAdViewModel expressAdViewModel = mExpressAdViewModel;
        View expressAdViewModelAdView = null;

        // With a null model, the sizes stay 0 and the ad view stays null, so the rounded layout is
        // given 0 width and height and a null child.
        if ((dirtyFlags & 0x3L) != 0) {

                if (expressAdViewModel != null) {
                    // read expressAdViewModel.adHeight
                    expressAdViewModelAdHeight = expressAdViewModel.getAdHeight();
                    // read expressAdViewModel.adWidth
                    expressAdViewModelAdWidth = expressAdViewModel.getAdWidth();
                    // read expressAdViewModel.adView
                    expressAdViewModelAdView = expressAdViewModel.getAdView();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Width and height go through the shared base adapter class, while the child view goes
            // through the app's own DataBindingAdapters. The size is set before the ad view is
            // placed.
            DataBindingAdapters.setLayoutWidth(this.root, expressAdViewModelAdWidth);
            DataBindingAdapters.setLayoutHeight(this.root, expressAdViewModelAdHeight);
            com.torbelor.psmaster.DataBindingAdapters.setChildView(this.root, expressAdViewModelAdView);
        }
    }
}
