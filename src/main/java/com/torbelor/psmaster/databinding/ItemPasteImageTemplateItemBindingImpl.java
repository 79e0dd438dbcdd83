/*
 * Binds a PasteItemViewModel to a template cell. The root FrameLayout takes the click, a
 * SimpleDraweeView loads the image URI, and a cover View plus a ProgressBar show progress. The
 * model is observed as slot 0, and onChangeViewModel turns its notifications into dirty bits 0x1,
 * 0x2 or 0x4. executeBindings then updates only the views whose mask overlaps the snapshot, and
 * the 0x8 bit from invalidateAll matches every mask.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a paste template cell: image, download cover and progress, and the click.
 */
public class ItemPasteImageTemplateItemBindingImpl extends ItemPasteImageTemplateItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemPasteImageTemplateItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: the root at index 0, then the image, the cover and the progress bar
        // at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPasteImageTemplateItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model. rootLayout comes from bindings[0].
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set alone. It lies in every mask executeBindings uses (0x9, 0xb, 0xd), so
                // all six view updates run.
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
            setViewModel((com.torbelor.psmaster.smearphoto.PasteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteItemViewModel viewModel) {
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
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.PasteItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.PasteItemViewModel viewModel, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 90) {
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
        com.torbelor.psmaster.smearphoto.PasteItemViewModel viewModel = this.viewModel;
        // Bit 0x1 (a new model or a whole-object change) or 0x8 rebinds the click, the image and
        // the max. A null model clears the click listener.
        if ((dirtyFlags & 0x9L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (viewModel != null) {
                // One listener object is created lazily and reused, and setValue swaps the model
                // it forwards to.
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(viewModel);
            }
            this.rootLayout.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.net.Uri viewModelImageUri = null;
            if (viewModel != null) {
                viewModelImageUri = viewModel.getImageUri();
            }
            // The URI goes to a project adapter, null included when there is no model.
            com.torbelor.psmaster.DataBindingAdapters.loadProgressiveImage(this.mboundView1, viewModelImageUri);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            int viewModelMaxProgress = 0;
            if (viewModel != null) {
                viewModelMaxProgress = viewModel.getMaxProgress();
            }
            this.mboundView3.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no model the visibility stays 0, which is View.VISIBLE, so the cover and the
            // progress bar show.
            int viewModelProgressVisibility = 0;
            if (viewModel != null) {
                viewModelProgressVisibility = viewModel.getProgressVisibility();
            }
            this.mboundView2.setVisibility(viewModelProgressVisibility);
        }
        // The same visibility value drives the ProgressBar under the same 0xb mask, so the cover
        // and the bar always share one visibility.
        if ((dirtyFlags & 0xbL) != 0) {
            int viewModelProgressVisibility = 0;
            if (viewModel != null) {
                viewModelProgressVisibility = viewModel.getProgressVisibility();
            }
            this.mboundView3.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Without a model the progress drops to 0.
            int viewModelProgressPercent = 0;
            if (viewModel != null) {
                viewModelProgressPercent = viewModel.getProgressPercent();
            }
            this.mboundView3.setProgress(viewModelProgressPercent);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.smearphoto.PasteItemViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.PasteItemViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener(null) drop the click,
            // rather than install a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the model held at the last bind.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
