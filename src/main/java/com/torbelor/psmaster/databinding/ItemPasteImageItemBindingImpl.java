/*
 * Binds one PasteItemViewModel to a FrameLayout that holds an image view, an overlay View and a
 * ProgressBar. setViewModel and the view model's own change notifications set bits in mDirtyFlags.
 * executeBindings takes and clears these bits. Bit 0x1 (a new model or field id 0) or 0x8 (a full
 * refresh) updates everything. Field id 165 (bit 0x2) updates only the overlay and bar visibility,
 * and field id 90 (bit 0x4) updates only the progress value.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPasteImageItemBindingImpl extends ItemPasteImageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private OnClickListenerImpl mClickListener;

    /**
     * Maps four views. Index 0 is the root FrameLayout, which is handed to the base class, and
     * indexes 1 to 3 are kept here.
     */
    public ItemPasteImageItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPasteImageItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            );
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Registers the new view model as observed slot 0, so that its notifications reach
     * onFieldChange. It then sets bit 0x1, announces variable 129 and requests a rebind.
     */
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
    /**
     * For example, a notification with field id 90 sets only 0x4. The next pass then calls only
     * getProgressPercent and setProgress. Ids other than 0, 165 and 90 return false and are
     * ignored.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.PasteItemViewModel ViewModel, int fieldId) {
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
        // The flags are taken and zeroed under the lock, so changes made during the pass trigger a
        // later one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri viewModelUri = null;
        int viewModelProgressVisibility = 0;
        int viewModelMaxProgress = 0;
        int viewModelProgress = 0;
        com.torbelor.psmaster.smearphoto.PasteItemViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null view model, the URI stays null, the maximum stays 0 and no click
                    // listener is set.
                    if (viewModel != null) {
                        viewModelUri = viewModel.getImageUri();
                        viewModelMaxProgress = viewModel.getMaxProgress();
                        if (mClickListener == null) {
                            mClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnClickAndroidViewViewOnClickListener = mClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelProgress = viewModel.getProgressPercent();
                    }
            }
        }
        if ((0x9L & dirtyFlags) != 0) {
            // The listener sits on the root, so a tap anywhere in the item reaches the view
            // model's onClick. The maximum is reread only under 0x9.
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.torbelor.psmaster.DataBindingAdapters.loadProgressiveImage(this.mboundView1, viewModelUri);
            // In a full pass setMax runs before setProgress, so ProgressBar does not clamp the new
            // progress to the old maximum.
            this.mboundView3.setMax(viewModelMaxProgress);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The overlay and the progress bar share one visibility value, so they always show and
            // hide together.
            this.mboundView2.setVisibility(viewModelProgressVisibility);
            this.mboundView3.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView3.setProgress(viewModelProgress);
        }
    }

    /**
     * Forwards clicks on rootLayout to the view model's onClick. The listener is created once and
     * re-pointed by setValue. For a null model it returns null, which clears the root listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.PasteItemViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.PasteItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
