/*
 * Binds a PasteTypeViewModel to a class row. The LinearLayout root takes the click, a TextView
 * shows the name in a colour taken from the model, and a View shows or hides the selection mark.
 * Model notifications become dirty bits 0x1, 0x2 or 0x4. executeBindings runs each update whose
 * mask meets the snapshot, and the 0x8 bit from invalidateAll matches them all.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a paste class row: name, its colour and the selection indicator.
 */
public class ItemPasteImageTypeBindingImpl extends ItemPasteImageTypeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemPasteImageTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: the root at index 0, the name at 1 and the selection mark at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPasteImageTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0x9, 0xb and 0xd, so a full pass updates the click, the name, the
                // colour and the selection.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.torbelor.psmaster.smearphoto.PasteTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteTypeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.PasteTypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.PasteTypeViewModel viewModel, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.smearphoto.PasteTypeViewModel viewModel = this.viewModel;
        // A new model or a whole-object change (0x1) rebinds the click and the name. It also
        // rebinds the colour and the selection, because 0x1 is in 0xb and 0xd.
        if ((dirtyFlags & 0x9L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (viewModel != null) {
                // The listener is made once per binding and pointed at each new model by setValue.
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(viewModel);
            }
            this.mboundView0.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String viewModelName = null;
            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
            // A null model or a null name clears the text.
            this.mboundView1.setText(viewModelName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            int viewModelTextColor = 0;
            if (viewModel != null) {
                viewModelTextColor = viewModel.getTextColor();
            }
            // The colour value goes to a shared adapter under its resource-taking name. With no
            // model, 0 is passed.
            com.torbelor.buguabase.DataBindingAdapters.setTextColorRes(this.mboundView1, viewModelTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            int viewModelSelectedVisibility = 0;
            if (viewModel != null) {
                // With no model the visibility is 0, which is View.VISIBLE, so the mark shows.
                viewModelSelectedVisibility = viewModel.getSelectedVisibility();
            }
            this.mboundView2.setVisibility(viewModelSelectedVisibility);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.smearphoto.PasteTypeViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.PasteTypeViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the row's click is removed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the click to the model bound at the last pass.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
