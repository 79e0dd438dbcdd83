/*
 * Binds a HorizontalSpaceVm to a single root view by setting that view's layout width to the
 * model's space value. A caller passes the model through setVm, or through setVariable with id
 * 129. Either path marks bit 0 dirty and asks for a rebind. executeBindings later reads getSpace
 * and applies it. No observer is registered on the model, so only a new setVm call or
 * invalidateAll refreshes the width, and changes made inside the model are not picked up.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.HorizontalSpaceVm;

public class ItemHorizontalSpaceBindingImpl extends ItemHorizontalSpaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final View mboundView0;

    // bit 0: bound variable changed, bit 1: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHorizontalSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the bindings array for the single view, which the private constructor reads
        // at index 0. No included layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Zero local fields means the model is never observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = ((View) bindings[0]) ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 1 alone, so the first executeBindings does a
        // full bind even before any model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setVm((HorizontalSpaceVm) variable);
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
        return false;
    }

    public void setVm(@Nullable HorizontalSpaceVm Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while binding runs are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmSpace = 0;
        HorizontalSpaceVm vm = this.viewModel;

        // Mask 0x3 covers both bits: after setVm alone the flags are 0x1, after invalidateAll they
        // are 0x2, and either gives a nonzero result. A null model leaves vmSpace at 0, so the
        // width is set to 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.space
                    vmSpace = vm.getSpace();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.setLayoutWidth(this.mboundView0, vmSpace);
        }
    }
}
