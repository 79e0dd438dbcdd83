/*
 * Shows one hot line view model in a single TextView and forwards clicks on it to the model. The
 * model is never registered as an observable, since there are no local fields and onFieldChange
 * always returns false. The row therefore refreshes only when setHotLineVm is called again or the
 * binding is invalidated. Bit 0x1 marks a new model and 0x2 a full invalidation, and both blocks
 * test 0x3, so either bit refreshes text and click handler together.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a hot line row: its text, and a click that hands the text on.
 */
public class ItemTextEmotionHotLineBindingImpl extends ItemTextEmotionHotLineBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemTextEmotionHotLineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTextEmotionHotLineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable slot is kept for the model.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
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
        // Variable id 19 is the only one handled; other ids return false.
        if (19 == variableId) {
            setHotLineVm((com.torbelor.psmaster.doutu.HotLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHotLineVm(@Nullable com.torbelor.psmaster.doutu.HotLineViewModel hotLineVm) {
        // No updateRegistration call here, so later property changes inside the model are not
        // seen.
        this.mHotLineVm = hotLineVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever applies to this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.doutu.HotLineViewModel hotLineVm = this.mHotLineVm;
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (hotLineVm != null) {
                // The listener is created once and reused; setValue points it at the current
                // model.
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(hotLineVm);
            }
            // With no model, null is passed and the text loses its click handler.
            this.mboundView0.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String value1 = null;
            if (hotLineVm != null) {
                value1 = hotLineVm.getText();
            }
            this.mboundView0.setText(value1);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.HotLineViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.doutu.HotLineViewModel value) {
            this.value = value;
            // Returns null for a null model so no listener gets installed that would call onClick
            // on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
