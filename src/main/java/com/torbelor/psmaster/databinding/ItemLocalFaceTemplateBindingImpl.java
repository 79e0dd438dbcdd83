/*
 * Binds a LocalFaceTemplateItemViewModel to an item made of a root FrameLayout and a
 * SimpleDraweeView. The model is observed as local field 0, and only its all-properties
 * notification marks it dirty. setViewModel and invalidateAll also set dirty bits and request a
 * rebind. executeBindings clears the bits under the lock, then sizes the root to the thumbnail's
 * width and height, installs the model's click handler and loads the thumbnail URI into the image
 * view.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.BR;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.template.LocalFaceTemplateItemViewModel;

public class ItemLocalFaceTemplateBindingImpl extends ItemLocalFaceTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    private OnClickListenerImpl onClickListener;

    public ItemLocalFaceTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root FrameLayout and index 1 the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLocalFaceTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full invalidation; with bit 1 (model changed) it forms mask 3,
                // which executeBindings tests.
                mDirtyFlags = 2;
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
        // 129 is the viewModel variable id; any other id is reported as not handled.
        if (129 == variableId) {
            setViewModel((LocalFaceTemplateItemViewModel) variable);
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
                return onViewModelChange((LocalFaceTemplateItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(LocalFaceTemplateItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the all-properties callback is handled; a change to any single field returns
            // false and sets no dirty bit.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable LocalFaceTemplateItemViewModel viewModel) {
        // Registers the model as observed field 0, so its change callbacks reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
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
        OnClickListenerImpl viewModelOnClick = null;
        int viewModelWidth = 0;
        Uri viewModelUri = null;
        LocalFaceTemplateItemViewModel viewModel = this.viewModel;
        int viewModelHeight = 0;

        // Both dirty bits lead to the same full update; with a null model the root gets width 0,
        // height 0, no listener and a null URI.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            if (onClickListener == null) {
                onClickListener = new OnClickListenerImpl();
            }
            viewModelOnClick = onClickListener.setValue(viewModel);
            viewModelWidth = viewModel.getThumbWidth();
            viewModelUri = viewModel.getThumbUri();
            viewModelHeight = viewModel.getThumbHeight();
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: a model reporting thumb width 120 and height 80 passes 120 to the width
            // adapter and 80 to the height adapter for the root.
            DataBindingAdapters.setLayoutWidth(this.rootLayout, viewModelWidth);
            DataBindingAdapters.setLayoutHeight(this.rootLayout, viewModelHeight);
            this.rootLayout.setOnClickListener(viewModelOnClick);
            // The qualified name selects the psmaster adapter, not the imported buguabase class
            // with the same simple name.
            com.torbelor.psmaster.DataBindingAdapters.setImageUri(this.imageView, viewModelUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LocalFaceTemplateItemViewModel viewModel;
        public OnClickListenerImpl setValue(LocalFaceTemplateItemViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields a null listener, which clears the root's click handler.
            return this.viewModel == null ? null : this;
        }
    @Override
        public void onClick(View arg0) { 
        viewModel.onClick(arg0);

        }
    }
}
