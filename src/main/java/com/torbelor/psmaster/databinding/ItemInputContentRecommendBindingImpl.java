/*
 * Binds an InputContentRecommendItemViewModel to one TextView that shows the model's text and
 * passes clicks to the model's onClick. The model arrives through setVm, or setVariable with id
 * 139, and is stored without registering an observer. As a result, only another setVm call or
 * invalidateAll refreshes the view, and changes inside the model are not reflected.
 * executeBindings snapshots the dirty bits, reads the text and updates text and listener together.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torbelor.psmaster.doutu.InputContentRecommendItemViewModel;

public class ItemInputContentRecommendBindingImpl extends ItemInputContentRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;

    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    // bit 0: bound variable changed, bit 1: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInputContentRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single TextView at index 0, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemInputContentRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Zero local fields, so nothing on the model is ever observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = ((TextView) bindings[0]) ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 alone, so the view is bound once on the first pass even with no model.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This binding answers to id 139, not the 129 the other item bindings here use. Any other
        // id returns false, telling the caller the variable was not taken.
        if (139 == variableId) {
            setVm((InputContentRecommendItemViewModel) variable);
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

    public void setVm(@Nullable InputContentRecommendItemViewModel Vm) {
        // Stored in the base's mViewModel field without updateRegistration, which is why
        // onFieldChange always returns false.
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmText = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        InputContentRecommendItemViewModel vm = mViewModel;

        // For example, flags of 0x1 after setVm give 0x1 & 0x3 = 1, so text and listener are
        // re-read. A null model leaves both null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                    androidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied together, so a null model clears both the click listener and the text.
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView0, vmText);
        }
    }

    // Forwards clicks to the bound view model
    public static class OnClickListenerImpl implements View.OnClickListener{
        private InputContentRecommendItemViewModel value;
        public OnClickListenerImpl setValue(InputContentRecommendItemViewModel value) {
            this.value = value;
            // A null value yields null instead of this, so no listener is attached that would call
            // onClick on a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onClick(view); 
        }
    }
}
