/*
 * Binds a LotsPicItemViewModel to a picture item made of a root FrameLayout and a
 * SimpleDraweeView, with click and long-click handlers on the root. The model is observed as local
 * field 0: an all-properties change sets bit 1 and a field 76 change sets bit 2. setViewModel sets
 * bit 1 and invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock. On
 * bits 1 or 4 it makes the image square and reinstalls the handlers; on any bit it reloads the
 * thumbnail.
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
import com.torbelor.psmaster.doutu.DoutuBindingAdapters;
import com.torbelor.psmaster.doutu.LotsPicItemViewModel;

public class ItemLotsPicTemplateBindingImpl extends ItemLotsPicTemplateBinding  {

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
    private OnLongClickListenerImpl onLongClickListener;

    public ItemLotsPicTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the root at index 0 and the image at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLotsPicTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 4 is full invalidation and is included in both masks 5 and 7.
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
        // 166 is the viewModel variable id; any other id returns false.
        if (166 == variableId) {
            setViewModel((LotsPicItemViewModel) variable);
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
                return onViewModelChange((LotsPicItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(LotsPicItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            // Field 76 sets bit 2, which only the image-load mask 7 includes.
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable LotsPicItemViewModel viewModel) {
        // Registers the model as observed field 0, so its callbacks reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSize = 0;
        Uri viewModelUri = null;
        OnLongClickListenerImpl viewModelOnItemLongClick = null;
        OnClickListenerImpl viewModelOnItemClick = null;
        LotsPicItemViewModel viewModel = this.viewModel;

        // Example: a field 76 change gives dirtyFlags 2; 2 & 7 is nonzero but 2 & 5 is zero, so
        // only getThumbUri is read and the image is reloaded, while size and handlers keep their
        // values.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0 && viewModel != null) {
                // A single content width serves as both the image's width and height.
                viewModelSize = viewModel.getContentWidth();
                // Both listeners are created once and reused; setValue points them at the current
                // model, or returns null for a null one.
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                viewModelOnItemClick = onClickListener.setValue(viewModel);
                if (onLongClickListener == null) {
                    onLongClickListener = new OnLongClickListenerImpl();
                }
                viewModelOnItemLongClick = onLongClickListener.setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelUri = viewModel.getThumbUri();
            }
        }
        // With a null model the image gets size 0 in both directions and the root's click and
        // long-click handlers are cleared.
        if ((dirtyFlags & 5) != 0) {
            this.rootLayout.setOnClickListener(viewModelOnItemClick);
            this.rootLayout.setOnLongClickListener(viewModelOnItemLongClick);
            DataBindingAdapters.setLayoutWidth(this.imageView, viewModelSize);
            DataBindingAdapters.setLayoutHeight(this.imageView, viewModelSize);
        }
        if ((dirtyFlags & 7) != 0) {
            // A null model passes a null URI to the loader.
            DoutuBindingAdapters.loadResizedImage(this.imageView, viewModelUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    public static class OnLongClickListenerImpl implements View.OnLongClickListener{
        private LotsPicItemViewModel viewModel;
        public OnLongClickListenerImpl setValue(LotsPicItemViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
    @Override
        public boolean onLongClick(View arg0) { 
        // The model's return value tells the view whether the long click was consumed.
        return viewModel.onItemLongClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LotsPicItemViewModel viewModel;
        public OnClickListenerImpl setValue(LotsPicItemViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
    @Override
        public void onClick(View arg0) { 
        // Forwards the click to the model's onItemClick with the clicked view.
        viewModel.onItemClick(arg0);

        }
    }
}
