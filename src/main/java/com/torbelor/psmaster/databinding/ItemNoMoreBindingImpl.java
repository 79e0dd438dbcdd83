/*
 * Concrete binding for the end-of-list row: it maps a single LinearLayout root and tracks dirty
 * bits like the other item bindings, but its executeBindings only clears those bits and writes
 * nothing to the view. The view model can be set, but nothing shown depends on it.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.main.DiscoverListFragment;

public class ItemNoMoreBindingImpl extends ItemNoMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    public ItemNoMoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view, at index 0, is collected: the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsArray));
    }
    private ItemNoMoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Id 129 is the only accepted variable; any other id returns false.
        if (129 == variableId) {
            setNoMoreVm((DiscoverListFragment.NoMoreVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: unlike the other setters shown it registers no listener, sets no
     * dirty bit and requests no rebind.
     */
    public void setNoMoreVm(@Nullable DiscoverListFragment.NoMoreVm noMoreVm) {
        this.noMoreVm = noMoreVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoMoreVm((DiscoverListFragment.NoMoreVm) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0, the all-properties notification, sets bit 0x1; any other id returns false.
     */
    private boolean onChangeNoMoreVm(DiscoverListFragment.NoMoreVm NoMoreVm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the pending bits so hasPendingBindings turns false; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

        /* flag mapping
        flag 0 (0x1L): noMoreVm
        flag 1 (0x2L): null
        flag mapping end*/


}
