/*
 * Binds a SearchFragment.NoMoreVm to a layout whose only captured view is its LinearLayout root.
 * setNoMoreVm and setVariable store the model, and onFieldChange turns a change on observable slot
 * 0 into dirty bit 0x1. executeBindings only clears the dirty bits and writes nothing to the view,
 * so the row looks as the layout defines it.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSearchNoMoreBindingImpl extends ItemSearchNoMoreBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout layout;

    public ItemSearchNoMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the LinearLayout root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSearchNoMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, the slot 0 that onFieldChange handles.
        super(bindingComponent, root, 1
        );
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; hasPendingBindings reports true until
                // executeBindings clears it.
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
        // 129 selects NoMoreVm; any other id returns false.
        if (129 == variableId) {
            setNoMoreVm((com.torbelor.psmaster.search.SearchFragment.NoMoreVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoMoreVm(@Nullable com.torbelor.psmaster.search.SearchFragment.NoMoreVm NoMoreVm) {
        // Only stores the reference: it sets no dirty bit, registers no observer and requests no
        // rebind.
        this.mNoMoreVm = NoMoreVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNoMoreVmChanged((com.torbelor.psmaster.search.SearchFragment.NoMoreVm) object, fieldId);
        }
        return false;
    }
    private boolean onNoMoreVmChanged(com.torbelor.psmaster.search.SearchFragment.NoMoreVm NoMoreVm, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all meaning any property of the model changed; returning
            // true lets the base class schedule a rebind.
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
        synchronized(this) {
            // Clears the pending bits under the lock so hasPendingBindings turns false; no view is
            // touched.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
