/*
 * Shows a NoResultVm as a title and a subtitle. setNoResultVm stores the model, sets dirty bit 0x1
 * and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits, then writes getTitle into titleView and getMessage into subtitleView, or null into both
 * when no model is set. The model is not observed, so later changes inside it appear only after
 * the setter or invalidateAll runs again.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.NoResultVm;

public class ItemSearchNoResultNewBindingImpl extends ItemSearchNoResultNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView subtitleView;

    public ItemSearchNoResultNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: layoutRoot at 0, subtitleView at 1 and titleView at 2, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchNoResultNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the tags used to locate these views before tying the binding to the root and
        // queueing the first bind.
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.layoutRoot.setTag(null);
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
        // 129 is the only id accepted, for noResultVm; other ids return false.
        if (129 == variableId) {
            setNoResultVm((NoResultVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNoResultVm(@Nullable NoResultVm noResultVm) {
        this.mNoResultVm = noResultVm;
        synchronized(this) {
            // OR keeps any pending 0x2, so one pass can serve both a reset and a new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        java.lang.String vmTitle = null;
        java.lang.String vmMessage = null;
        com.torbelor.psmaster.doutu.NoResultVm vm = this.mNoResultVm;

        // With a null model both strings stay null and both text views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    vmMessage = vm.getMessage();
                    vmTitle = vm.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitle);
            // The subtitle view shows the model's message.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, vmMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
