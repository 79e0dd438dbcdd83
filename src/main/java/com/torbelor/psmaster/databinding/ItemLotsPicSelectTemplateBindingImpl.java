/*
 * Binds a LotsPicForPickItemViewModel to a selectable picture item: a root FrameLayout with click
 * and long-click handlers, a SimpleDraweeView, a cover RelativeLayout and the inherited CheckBox.
 * The model is observed as local field 0. Its callbacks for all properties, field 76 and field 4
 * each set their own dirty bit, and setViewModel and invalidateAll set bits as well.
 * executeBindings snapshots and clears the bits under the lock. It then refreshes only the view
 * groups whose mask they hit: the checkbox for selection, sizes and handlers for a model change,
 * and the image load for field 76.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.BR;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.DoutuBindingAdapters;
import com.torbelor.psmaster.doutu.LotsPicForPickItemViewModel;

public class ItemLotsPicSelectTemplateBindingImpl extends ItemLotsPicSelectTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final SimpleDraweeView imageView;
    @NonNull
    private final RelativeLayout coverLayout;
    private OnClickListenerImpl onClickListener;
    private OnLongClickListenerImpl onLongClickListener;

    public ItemLotsPicSelectTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views by index: root 0, image 1, cover 2 and checkbox 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLotsPicSelectTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkbox goes to the base class, which exposes it publicly; the other three views
        // stay private here.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[3]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.coverLayout = (RelativeLayout) bindings[2];
        this.coverLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 is full invalidation; masks 9, 11 and 13 all include it, so every view
                // group is refreshed.
                mDirtyFlags = 8;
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
            setViewModel((LotsPicForPickItemViewModel) variable);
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
                return onViewModelChange((LotsPicForPickItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(LotsPicForPickItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            // Field 76 sets bit 2, which only mask 11 includes, so only the image is reloaded.
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 2;
                }
                return true;
            }
            // Field 4 sets bit 4, which only mask 13 includes, so only the checkbox is updated.
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable LotsPicForPickItemViewModel viewModel) {
        // Registers the model as observed field 0, so its change callbacks reach onFieldChange.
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
        boolean viewModelSelected = false;
        Uri viewModelUri = null;
        OnLongClickListenerImpl viewModelOnItemLongClick = null;
        LotsPicForPickItemViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnItemClick = null;

        // Example: a field 4 change gives dirtyFlags 4; 4 & 13 is nonzero but 4 & 9 and 4 & 11 are
        // zero, so only isSelected is read and only the checkbox is set.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0 && viewModel != null) {
                viewModelSelected = viewModel.isSelected();
            }
            if ((dirtyFlags & 9) != 0 && viewModel != null) {
                viewModelSize = viewModel.getContentWidth();
                // Both listener objects are created once and reused; setValue points them at the
                // current model, or returns null for a null one.
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                viewModelOnItemClick = onClickListener.setValue(viewModel);
                if (onLongClickListener == null) {
                    onLongClickListener = new OnLongClickListenerImpl();
                }
                viewModelOnItemLongClick = onLongClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 11) != 0 && viewModel != null) {
                viewModelUri = viewModel.getThumbUri();
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // With a null model the checkbox is unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected);
        }
        if ((dirtyFlags & 9) != 0) {
            this.rootLayout.setOnClickListener(viewModelOnItemClick);
            this.rootLayout.setOnLongClickListener(viewModelOnItemLongClick);
            // Example: content width 200 sets width and height 200 on both the image and the
            // cover, so they stay square and the same size.
            DataBindingAdapters.setLayoutWidth(this.imageView, viewModelSize);
            DataBindingAdapters.setLayoutHeight(this.imageView, viewModelSize);
            DataBindingAdapters.setLayoutWidth(this.coverLayout, viewModelSize);
            DataBindingAdapters.setLayoutHeight(this.coverLayout, viewModelSize);
        }
        if ((dirtyFlags & 11) != 0) {
            // A null model passes a null URI to loadResizedImage.
            DoutuBindingAdapters.loadResizedImage(this.imageView, viewModelUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    public static class OnLongClickListenerImpl implements View.OnLongClickListener{
        private LotsPicForPickItemViewModel viewModel;
        public OnLongClickListenerImpl setValue(LotsPicForPickItemViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields null, which clears the root's long-click handler.
            return this.viewModel == null ? null : this;
        }
    @Override
            public boolean onLongClick(View arg0) { 
            // The model's result tells the view whether the long click was consumed.
            return viewModel.onItemLongClick(arg0);
    }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LotsPicForPickItemViewModel viewModel;
        public OnClickListenerImpl setValue(LotsPicForPickItemViewModel viewModel) {
            this.viewModel = viewModel;
            return this.viewModel == null ? null : this;
        }
    @Override
            public void onClick(View arg0) { 
            viewModel.onItemClick(arg0);
    }
}
}
