/*
 * Binds one emotion-folder list row to an EmotionFolderViewModel: a clickable folder layout with
 * four thumbnails, a name, a summary and a right-hand icon. setViewModel stores the model and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2; both then ask for a rebind. executeBindings later
 * snapshots and clears those bits and, if either is set, pulls every value from the model and
 * pushes it onto the views. The model is not registered for change notifications, so changes
 * inside it reach the views only when setViewModel or invalidateAll is called again. Both click
 * listeners are cached objects that are re-pointed at the current model on each bind.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.EmotionFolderViewModel;

public class ItemEmotionFolderBindingImpl extends ItemEmotionFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private OnClickListenerImpl mViewModelRightIconClickListener;
    /**
     * Each listener is created on the first bind with a non-null model and then reused; later
     * binds only change the model it targets.
     */
    private OnClickListenerImpl1 mViewModelFolderClickListener;
    /**
     * Bit 0x1 means the view model variable was replaced and bit 0x2 means everything must be
     * rebound. executeBindings only tests the mask 0x3, so either bit refreshes every view. The
     * field starts as -1 (all bits set), but the constructor's invalidateAll replaces that with
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout folderLayout;
    @NonNull
    private final SimpleDraweeView thumbnail1;
    @NonNull
    private final SimpleDraweeView thumbnail2;
    @NonNull
    private final SimpleDraweeView thumbnail3;
    @NonNull
    private final SimpleDraweeView thumbnail4;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView summaryView;
    @NonNull
    private final ImageView iconView;

    public ItemEmotionFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root layout and returns an array of 9 views. The private
        // constructor reads indices 0 to 8 from it, so the count and the indices must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEmotionFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding observes no objects, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        // Each view's tag is cleared once the view is held in its field.
        this.rootLayout.setTag(null);
        this.folderLayout = (LinearLayout) bindings[1];
        this.folderLayout.setTag(null);
        this.thumbnail1 = (SimpleDraweeView) bindings[2];
        this.thumbnail1.setTag(null);
        this.thumbnail2 = (SimpleDraweeView) bindings[3];
        this.thumbnail2.setTag(null);
        this.thumbnail3 = (SimpleDraweeView) bindings[4];
        this.thumbnail3.setTag(null);
        this.thumbnail4 = (SimpleDraweeView) bindings[5];
        this.thumbnail4.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.summaryView = (TextView) bindings[7];
        this.summaryView.setTag(null);
        this.iconView = (ImageView) bindings[8];
        this.iconView.setTag(null);
        setRootTag(root);
        // Requests a first bind, so the row shows model values, or the null-model defaults,
        // without waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 already covers every view, so a pending 0x1
                // bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 left by setViewModel, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id 170 is accepted. Any other id returns false and changes nothing, so the
        // caller can tell this layout has no such variable.
        if (170 == variableId) {
            setViewModel((EmotionFolderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmotionFolderViewModel ViewModel) {
        this.mFolderViewModel = ViewModel;
        synchronized(this) {
            // The lock is needed because executeBindings reads and clears the same field.
            mDirtyFlags |= 0x1L;
        }
        // Listeners to this binding are told that id 170 changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setViewModel call that arrives while
        // the views are being updated sets a fresh bit and gets its own rebind instead of being
        // erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmotionFolderViewModel viewModel = this.mFolderViewModel;
        int viewModelThumbSize = 0;
        OnClickListenerImpl1 viewModelFolderClickListener = null;
        Uri viewModelThumb1 = null;
        Uri viewModelThumb2 = null;
        Uri viewModelThumb3 = null;
        Uri viewModelThumb4 = null;
        int viewModelRightIconVisibility = 0;
        String viewModelSummary = null;
        String viewModelName = null;
        OnClickListenerImpl viewModelRightIconClickListener = null;
        Drawable viewModelRightIcon = null;

        // With a null model this block is skipped and every local keeps its default. Listeners,
        // texts, URIs and the drawable stay null, the thumb size stays 0 and the icon visibility
        // stays 0 (View.VISIBLE); the next block then pushes these values, clearing the row.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelName = viewModel.getName();
            if (mViewModelRightIconClickListener == null) {
                mViewModelRightIconClickListener = new OnClickListenerImpl();
            }
            // setValue returns null for a null model; otherwise it returns the cached listener,
            // now pointing at viewModel.
            viewModelRightIconClickListener = mViewModelRightIconClickListener.setValue(viewModel);
            viewModelRightIcon = viewModel.getRightIcon();
            if (mViewModelFolderClickListener == null) {
                mViewModelFolderClickListener = new OnClickListenerImpl1();
            }
            viewModelFolderClickListener = mViewModelFolderClickListener.setValue(viewModel);
            viewModelThumb1 = viewModel.getThumb1();
            viewModelThumbSize = viewModel.getThumbSize();
            viewModelThumb3 = viewModel.getThumb3();
            viewModelThumb2 = viewModel.getThumb2();
            viewModelThumb4 = viewModel.getThumb4();
            viewModelRightIconVisibility = viewModel.getRightIconVisibility();
            viewModelSummary = viewModel.getSummary();
        }
        // This block runs even with a null model, so values left from a previous model are
        // overwritten.
        if ((dirtyFlags & 0x3L) != 0) {
            this.folderLayout.setOnClickListener(viewModelFolderClickListener);
            // One getThumbSize value sets both width and height of all four thumbnails; for
            // example, a size of 120 gives each thumbnail width 120 and height 120.
            DataBindingAdapters.setLayoutWidth(this.thumbnail1, viewModelThumbSize);
            DataBindingAdapters.setLayoutHeight(this.thumbnail1, viewModelThumbSize);
            com.torbelor.psmaster.DataBindingAdapters.loadImage(this.thumbnail1, viewModelThumb1);
            DataBindingAdapters.setLayoutWidth(this.thumbnail2, viewModelThumbSize);
            DataBindingAdapters.setLayoutHeight(this.thumbnail2, viewModelThumbSize);
            com.torbelor.psmaster.DataBindingAdapters.loadImage(this.thumbnail2, viewModelThumb2);
            DataBindingAdapters.setLayoutWidth(this.thumbnail3, viewModelThumbSize);
            DataBindingAdapters.setLayoutHeight(this.thumbnail3, viewModelThumbSize);
            com.torbelor.psmaster.DataBindingAdapters.loadImage(this.thumbnail3, viewModelThumb3);
            DataBindingAdapters.setLayoutWidth(this.thumbnail4, viewModelThumbSize);
            DataBindingAdapters.setLayoutHeight(this.thumbnail4, viewModelThumbSize);
            com.torbelor.psmaster.DataBindingAdapters.loadImage(this.thumbnail4, viewModelThumb4);
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            TextViewBindingAdapter.setText(this.summaryView, viewModelSummary);
            // The same ImageView takes the click listener, the drawable and the visibility. A null
            // model leaves it with no listener.
            this.iconView.setOnClickListener(viewModelRightIconClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelRightIcon);
            this.iconView.setVisibility(viewModelRightIconVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private EmotionFolderViewModel value;
        /**
         * Re-points the listener and returns it, or returns null for a null model so the view is
         * given no listener at all.
         */
        public OnClickListenerImpl setValue(EmotionFolderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onRightIconClick on the model stored at the last bind.
            this.value.onRightIconClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private EmotionFolderViewModel value;
        public OnClickListenerImpl1 setValue(EmotionFolderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Clicks on the folder layout go to onItemClick on the model stored at the last bind.
            this.value.onItemClick(arg0);
        }
    }
}
