/*
 * Binds a HotTextViewModel to a single TextView that shows the model's text and forwards its
 * clicks to the model's onItemClick. setViewModel, or setVariable with id 129, observes the model
 * in slot 0, marks bit 0 dirty and requests a rebind. A whole-object change notification from the
 * model re-enters through onFieldChange with the same effect. executeBindings reads the text and
 * updates the view and its listener together.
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

import com.torbelor.psmaster.hottext.HotTextViewModel;

public class ItemHotTextBindingImpl extends ItemHotTextBinding  {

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

    public ItemHotTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single view at index 0, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHotTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = ((TextView) bindings[0]) ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 1, so the first pass binds fully whether or not a model has been set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setViewModel((HotTextViewModel) variable);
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
        // Routes only slot 0, the model registered in setViewModel; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HotTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HotTextViewModel ViewModel, int fieldId) {
        // Only a change covering all properties sets bit 0. Single-property notifications return
        // false, so a text change announced that way does not reach the view.
        if (fieldId == com.torbelor.psmaster.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HotTextViewModel ViewModel) {
        // Points the slot-0 observer at the new model before storing it; passing null leaves
        // nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        HotTextViewModel viewModel = mViewModel;

        // Bit 0 comes from a new or changed model and bit 1 from invalidateAll. For example, flags
        // of 0x2 right after construction give 0x2 & 0x3 = 2, so the view is bound once even with
        // a null model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    androidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Listener and text are applied together, so a null model clears both.
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
        }
    }

    // Forwards clicks to the bound view model
    public static class OnClickListenerImpl implements View.OnClickListener{
        private HotTextViewModel value;
        public OnClickListenerImpl setValue(HotTextViewModel value) {
            this.value = value;
            // A null value yields null rather than this, so no listener is attached that would
            // dereference a null model when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onItemClick(view); 
        }
    }
}
