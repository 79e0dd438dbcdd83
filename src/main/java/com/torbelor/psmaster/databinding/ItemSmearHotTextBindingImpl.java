/*
 * Binds a HotTextViewModel to one TextView that is both the text and the click target. The setter
 * registers the model in observable slot 0, so a change the model announces reaches onFieldChange
 * and sets dirty bit 0x1 just as setting a new model does. executeBindings then takes and clears
 * the bits and sets the text and a click listener that forwards to onTextClick, or clears both
 * when the model is null.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.smearphoto.HotTextViewModel;

public class ItemSmearHotTextBindingImpl extends ItemSmearHotTextBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created on the first bind that has a model and reused afterwards; the local of the same name
     * in executeBindings hides it, hence the this. prefix there.
     */
    private OnClickListenerImpl androidViewViewOnClickListener;

    public ItemSmearHotTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the TextView, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSmearHotTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by updateRegistration(0, ...) in the setter.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
        );
        this.textView.setTag(null);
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
        // 129 selects hotTextViewModel; any other id returns false.
        if (129 == variableId) {
            setHotTextViewModel((HotTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHotTextViewModel(@Nullable HotTextViewModel hotTextViewModel) {
        // Registering first moves the change listener from any previous model to this one, or
        // removes it for null, so an old model's changes no longer trigger rebinds.
        updateRegistration(0, hotTextViewModel);
        this.mHotTextViewModel = hotTextViewModel;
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
                return onHotTextViewModelChanged((HotTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onHotTextViewModelChanged(HotTextViewModel hotTextViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all for any change on the model; any other field id returns
            // false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        java.lang.String hotTextViewModelText = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        com.torbelor.psmaster.smearphoto.HotTextViewModel vm = this.mHotTextViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    hotTextViewModelText = vm.getText();


                    // this. reaches the cached field, not the local above; setValue returns the
                    // listener because the model is non-null here.
                    androidViewViewOnClickListener = ((this.androidViewViewOnClickListener == null) ? (this.androidViewViewOnClickListener = new OnClickListenerImpl()) : this.androidViewViewOnClickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model this removes the click listener and clears the text.
            this.textView.setOnClickListener(androidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, hotTextViewModelText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HotTextViewModel vm;
        public OnClickListenerImpl setValue(HotTextViewModel vm) {
            this.vm = vm;
            // A null model gives null, so no listener is set that would fail on click.
            return vm == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onTextClick on the model from the last setValue, passing the clicked view.
            vm.onTextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
