/*
 * Binds a KeyboardTabViewModel to a tab item made of a root FrameLayout, a title TextView and an
 * icon ImageView. The view model is registered as observed field 0, so its change callbacks reach
 * onFieldChange and set dirty bits, as setViewModel and invalidateAll also do. executeBindings
 * takes and clears the bits under the lock, reads only the getters those bits need, and applies
 * width, click handler, title, icon and their visibilities, plus the selected state. Bit 1 means
 * the whole model changed, bit 2 that field 4 changed, and bit 4 a full invalidation.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.psmaster.BR;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.KeyboardTabViewModel;

public class ItemKeyboardTabBindingImpl extends ItemKeyboardTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView iconView;
    private OnClickListenerImpl onClickListener;

    public ItemKeyboardTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKeyboardTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: slot 0 is the view model that setViewModel registers.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 4 is the full-invalidation bit; masks 5 and 7 in executeBindings both
                // include it, so every view is refreshed.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 98 is the viewModel variable id; any other id returns false.
        if (98 == variableId) {
            setViewModel((KeyboardTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only slot and always holds the registered view model.
                return onViewModelChange((KeyboardTabViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(KeyboardTabViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A change to all properties sets the same bit as assigning a new model, so every view
            // is refreshed.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            // Field 4 sets bit 2, which only mask 7 (selected state) includes; mask 5 leaves
            // width, listener, title and icon untouched.
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable KeyboardTabViewModel viewModel) {
        // Registers the new model as observed field 0 before storing it, so later change callbacks
        // come from this model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardTabViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClick = null;
        int iconResId = 0;
        int viewModelTitleVisibility = 0;
        String viewModelTitle = null;
        int minWidth = 0;
        int viewModelIconVisibility = 0;
        boolean viewModelSelected = false;

        // Example: a field 4 change gives dirtyFlags 2; 2 & 7 is nonzero but 2 & 5 is zero, so
        // only isSelected is read and only setSelectedState runs.
        if ((dirtyFlags & 7) != 0) {
            // These getters feed only the views refreshed under mask 5, so a selection-only change
            // skips them.
            if ((dirtyFlags & 5) != 0 && viewModel != null) {
                viewModelIconVisibility = viewModel.getCustomVisibility();
                viewModelTitleVisibility = viewModel.getOfficialVisibility();
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                viewModelOnClick = onClickListener.setValue(viewModel);
                viewModelTitle = viewModel.getName();
                minWidth = viewModel.getTabMinWidth();
                iconResId = viewModel.getIconRes();
            }
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // With a null model these get width 0, no listener, null text, visibility 0 and icon
            // resource 0.
            DataBindingAdapters.setLayoutWidth(this.rootLayout, minWidth);
            this.rootLayout.setOnClickListener(viewModelOnClick);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setVisibility(viewModelTitleVisibility);
            DataBindingAdapters.setImageResource(this.iconView, iconResId);
            this.iconView.setVisibility(viewModelIconVisibility);
        }
        if ((dirtyFlags & 7) != 0) {
            // The class is written out in full because the imported DataBindingAdapters is a
            // different class with the same simple name.
            com.torbelor.psmaster.DataBindingAdapters.setSelectedState(this.rootLayout, viewModelSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    public static class OnClickListenerImpl implements View.OnClickListener{
        private KeyboardTabViewModel viewModel;
        public OnClickListenerImpl setValue(KeyboardTabViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the root's click listener is cleared rather than
            // set.
            return this.viewModel == null ? null : this;
        }
    @Override
            public void onClick(View arg0) { 
            viewModel.onClick(arg0);
    }
}
}
