/*
 * Binds a SearchNumberViewModel to a LinearLayout that holds title, number and description text
 * views. The setter and setVariable store the model, set dirty bit 0x1 and schedule a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, then
 * sets the three texts and uses getHeat as the container's left padding. With no model the texts
 * become null and the padding 0.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.SearchNumberViewModel;

public class ItemSearchNumberBindingImpl extends ItemSearchNumberBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView numberView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public ItemSearchNumberBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container at 0, then the title, number and description views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchNumberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the model is not observed, so changes inside it need
        // another setter call or invalidateAll to show.
        super(bindingComponent, root, 0
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is captured; setRootTag then links the binding to the
        // root, and invalidateAll queues the first bind.
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.numberView = (android.widget.TextView) bindings[2];
        this.numberView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value; the 0x3 mask in executeBindings
                // still catches it.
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
        // 79 is the only variable id this binding accepts, and the setter notifies with the same
        // id; other ids return false.
        if (79 == variableId) {
            setSearchNumberViewModel((SearchNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchNumberViewModel(@Nullable SearchNumberViewModel searchNumberViewModel) {
        this.mSearchNumberViewModel = searchNumberViewModel;
        synchronized(this) {
            // Example: after a bind the flags are 0; this makes them 0x1, so the next pass sees
            // 0x1 & 0x3 != 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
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
        java.lang.String vmNumberText = null;
        com.torbelor.psmaster.doutu.SearchNumberViewModel vm = this.mSearchNumberViewModel;
        java.lang.String vmDescription = null;
        // Stays 0 when the model is null, so the padding is reset to 0 rather than kept.
        int vmHeat = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    vmTitle = vm.getTitle();
                    vmDescription = vm.getDescription();
                    vmHeat = vm.getHeat();
                    vmNumberText = vm.getNumberText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int heat goes to the library's left-padding adapter, so the row's content is
            // inset by that amount.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.container, vmHeat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, vmNumberText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, vmDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
