/*
 * Binds a FaceVm to a single SimpleDraweeView that is the whole layout. The face id becomes the
 * view's background resource, and clicks go to the model's onClick. setViewModel sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings clears the bits and rebinds when either is set.
 * The model is not observed, so only a new setViewModel or invalidateAll refreshes the view.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.FaceVm;

public class ItemFaceBindingImpl extends ItemFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final SimpleDraweeView faceView;

    public ItemFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 1 because the root itself is the only bound view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no object is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.faceView = (SimpleDraweeView) bindings[0];
        this.faceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so this forces the listener and background to be
                // reapplied.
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
        // Only id 129 is accepted. Other ids return false and change nothing.
        if (129 == variableId) {
            setViewModel((FaceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FaceVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so that changes made during binding are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        FaceVm viewModel = this.viewModel;
        int viewModelImageId = 0;

        // A null model skips this block and leaves image id 0 and a null listener, which the next
        // block still applies to the view.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The listener is built once and reused. setValue returns null for a null model,
            // otherwise the cached listener now aimed at viewModel.
            viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelImageId = viewModel.getFaceId();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.faceView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The face is applied through the background resource from getFaceId, not through an
            // image URI.
            DataBindingAdapters.setBackgroundResource(this.faceView, viewModelImageId);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FaceVm mValue;
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the FaceVm stored at the last bind.
            this.mValue.onClick(arg0);
        }
        public OnClickListenerImpl setValue(FaceVm value) {
            mValue = value;
            return value == null ? null : this;
        }
    }
}
