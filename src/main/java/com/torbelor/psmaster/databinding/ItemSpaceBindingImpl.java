/*
 * Sizes a plain spacer View from a SpaceItem. setSpaceItem registers the item in observable slot
 * 0, stores it, sets dirty bit 0x1 and schedules a rebind, and a change the item announces sets
 * the same bit through onFieldChange. executeBindings takes and clears the bits and hands the
 * item's width and height to DataBindingAdapters.setLayoutHeight and setLayoutWidth, passing 0 for
 * both when no item is set.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.view.SpaceItem;

public class ItemSpaceBindingImpl extends ItemSpaceBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View spaceView;

    public ItemSpaceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the spacer View itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSpaceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the SpaceItem registration.
        super(bindingComponent, root, 1
        );
        this.spaceView = (android.view.View) bindings[0];
        this.spaceView.setTag(null);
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
        // 129 selects spaceItem; any other id returns false.
        if (129 == variableId) {
            setSpaceItem((SpaceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpaceItem(@Nullable SpaceItem spaceItem) {
        // Moves the change listener to the new item, or drops it for null, before storing the
        // reference.
        updateRegistration(0, spaceItem);
        this.mSpaceItem = spaceItem;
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
                return onSpaceItemChanged((SpaceItem) object, fieldId);
        }
        return false;
    }
    private boolean onSpaceItemChanged(SpaceItem spaceItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 covers any property change of the item; returning true lets the base
            // class schedule the rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together keeps a change that arrives during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        int spaceItemWidth = 0;
        int spaceItemHeight = 0;
        com.torbelor.psmaster.view.SpaceItem vm = this.mSpaceItem;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    spaceItemWidth = vm.getSpaceWidth();
                    spaceItemHeight = vm.getSpaceHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values are 0 when no item is set, so 0 is passed for each size.
            DataBindingAdapters.setLayoutHeight(this.spaceView, spaceItemHeight);
            DataBindingAdapters.setLayoutWidth(this.spaceView, spaceItemWidth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
