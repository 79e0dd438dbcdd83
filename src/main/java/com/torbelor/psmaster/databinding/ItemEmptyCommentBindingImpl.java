/*
 * Binds an EmptyItem to a row whose root layout takes a background resource and whose single
 * TextView takes the item's text. The item is registered as observed field 0, so a change
 * notification with field id 0 sets dirty bit 0x1 and leads to a rebind. setViewModel sets the
 * same bit and invalidateAll sets 0x2. executeBindings snapshots and clears the bits and, when
 * either is set, reapplies both values.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.template.vm.EmptyItem;

public class ItemEmptyCommentBindingImpl extends ItemEmptyCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textView;

    public ItemEmptyCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of bound views: the root at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEmptyCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateRegistration(0, ...) uses for the
        // item.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask that executeBindings tests, so both views are
                // refreshed.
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
        if (129 == variableId) {
            setViewModel((EmptyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmptyItem ViewModel) {
        // Registers the new item in slot 0 in place of the previous one, so its notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                // Slot 0 is the only registered object, so any other localFieldId returns false.
                return onChangeViewModel((EmptyItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EmptyItem ViewModel, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks for a rebind. Any other field id returns false and leaves the
            // views as they are.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing together under the lock means a notification that arrives
            // during binding sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextString = null;
        EmptyItem viewModel = this.viewModel;
        int viewModelBackgroundId = 0;

        // With a null item both values keep their defaults: the text is cleared to null and
        // background id 0 is passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTextString = viewModel.getTextString();
                viewModelBackgroundId = viewModel.getBackgroundId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.setBackgroundResource(this.rootLayout, viewModelBackgroundId);
            TextViewBindingAdapter.setText(this.textView, viewModelTextString);
        }
    }
}
