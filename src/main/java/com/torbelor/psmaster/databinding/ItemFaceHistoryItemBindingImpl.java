/*
 * Binds a LocalFaceHistoryItemViewModel to a sized item frame that holds a thumbnail image with a
 * selection icon over it. The model is registered as observed field 0, and its change
 * notifications map to separate dirty bits: field 0 to 0x1, field 4 to 0x2 and field 2 to 0x4,
 * while 0x8 means rebind everything. executeBindings clears the bits and tests masks so each
 * notification redraws only what it affects. 0x9 covers size, thumbnail and listeners, 0xb covers
 * the selection drawable and 0xd covers the icon's visibility. Both images share one cached click
 * listener that forwards to the model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.template.LocalFaceHistoryItemViewModel;
import com.torbelor.psmaster.R;

public class ItemFaceHistoryItemBindingImpl extends ItemFaceHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * The bits are 0x1 for a new model or any property change, 0x2 for selection, 0x4 for
     * visibility and 0x8 for a full rebind. The initial -1 is replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView imageView1;
    @NonNull
    private final ImageView imageView2;

    public ItemFaceHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 views: the frame at index 0, the thumbnail at 1 and the selection icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFaceHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the slot that updateRegistration(0, ...) fills with the
        // model.
        super(bindingComponent, root, 1);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside all three masks (0x9, 0xb and 0xd), so it refreshes every view.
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
            setViewModel((LocalFaceHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LocalFaceHistoryItemViewModel ViewModel) {
        // Registers the new model in slot 0, so its notifications arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is also inside all three masks, so a new model refreshes every view, just as
            // invalidateAll does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot returns false.
                return onChangeViewModel((LocalFaceHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LocalFaceHistoryItemViewModel ViewModel, int fieldId) {
        // field id 0 stands for any property of the view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // rebinds the selection drawable
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // rebinds the selection icon's visibility
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalFaceHistoryItemViewModel viewModel = this.viewModel;
        Drawable imageView2Drawable = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        Uri viewModelThumb = null;
        int viewModelItemWidth = 0;
        int viewModelItemHeight = 0;
        int viewModelHiddenVisibility = 0;

        // 0xf is the union of all four bits; the inner tests decide which values are read.
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, after a field 4 notification dirtyFlags is 0x2. Then 0x2 & 0x9 and 0x2
            // & 0xd are 0 and only 0x2 & 0xb is non-zero, so only the selection drawable is
            // recomputed and applied.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                viewModelThumb = viewModel.getImageUri();
                viewModelItemWidth = viewModel.getItemWidth();
                viewModelItemHeight = viewModel.getItemHeight();
            }
            // A null model leaves visibility 0 (View.VISIBLE), so the selection icon still shows.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                viewModelHiddenVisibility = viewModel.getCheckVisibility();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                boolean viewModelSelected = false;
                // A null model counts as not selected and gets the not-selected drawable.
                if (viewModel != null) {
                    viewModelSelected = viewModel.isSelected();
                }
                if(viewModelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                imageView2Drawable = viewModelSelected
                    ? getDrawableFromResource(imageView2, R.drawable.icon_selected)
                    : getDrawableFromResource(imageView2, R.drawable.icon_not_selected);
            }
        }
        // Size goes on the root frame from the item width and height. Both images get the same
        // listener, so a tap on the thumbnail or on the icon reaches the model's onClick.
        if ((dirtyFlags & 0x9L) != 0) {
            DataBindingAdapters.setLayoutWidth(this.rootLayout, viewModelItemWidth);
            DataBindingAdapters.setLayoutHeight(this.rootLayout, viewModelItemHeight);
            this.imageView1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            ImageViewBindingAdapter.setImageUri(this.imageView1, viewModelThumb);
            this.imageView2.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // imageView2Drawable is set whenever 0xb is set, so this never applies the null
            // initial value for lack of computing it.
            ImageViewBindingAdapter.setImageDrawable(this.imageView2, imageView2Drawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A field 2 notification sets only 0x4, which reaches this line and no other view
            // update.
            this.imageView2.setVisibility(viewModelHiddenVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LocalFaceHistoryItemViewModel mValue;
        @Override
        public void onClick(View arg0) {
            // Forwards to the model stored at the last bind. setValue returns null for a null
            // model, so the images then get no listener at all.
            this.mValue.onClick(arg0);
        }
        public OnClickListenerImpl setValue(LocalFaceHistoryItemViewModel value) {
            mValue = value;
            return value == null ? null : this;
        }
    }
}
