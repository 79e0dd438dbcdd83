/*
 * Sets the layout height of the single root view from an ItemSpaceViewModel. The model is not
 * observed: setSpaceViewModel registers nothing and onFieldChange always returns false, so the
 * height changes only when a model is set again or invalidateAll runs. executeBindings copies and
 * clears the dirty bits under the lock and applies the height when either bit is set.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.ItemSpaceViewModel;

public class ItemDoutuSpaceBindingImpl extends ItemDoutuSpaceBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Replaced by 0x2 in the constructor's invalidateAll before any binding pass reads it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View mboundView0;

    public ItemDoutuSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDoutuSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the lack of updateRegistration in
        // setSpaceViewModel.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 54 is accepted; other ids return false.
        if (54 == variableId) {
            setSpaceViewModel((ItemSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpaceViewModel(@Nullable ItemSpaceViewModel SpaceViewModel) {
        this.mSpaceViewModel = SpaceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change applies to this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemSpaceViewModel spaceViewModel = mSpaceViewModel;
        int spaceViewModelHeight = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the height at 0, and that 0 is still applied below.
                if (spaceViewModel != null) {
                    spaceViewModelHeight = spaceViewModel.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                DataBindingAdapters.setLayoutHeight(this.mboundView0, spaceViewModelHeight);
        }
    }
    // flag mapping
        // 0: spaceViewModel
        // 1: invalidate all
}
