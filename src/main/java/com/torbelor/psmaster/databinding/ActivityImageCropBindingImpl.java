/*
 * Binds the image-crop layout to an ImageCropActivity.ViewModel. Setting or changing the view
 * model marks bits in mDirtyFlags, and executeBindings later reads those bits to resize four dim
 * views from the model's left, top, right and bottom values. The constructor locates the views
 * through mapBindings, hands them to the superclass, and starts with every binding marked dirty.
 * onFieldChange turns each observed property change into one bit, so only the matching dim view is
 * updated on the next pass. Every update of mDirtyFlags after construction happens under the
 * object's lock.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids here map views to slots 5 to 9 of the bindings array that mapBindings fills; slot 0
        // holds the root and slots 1 to 4 hold the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
        sViewsWithIds.put(R.id.imagePreview, 7);
        sViewsWithIds.put(R.id.cropCoverContainer, 8);
        sViewsWithIds.put(R.id.scope, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public ActivityImageCropBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, the root plus nine views, matching the highest
        // slot 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityImageCropBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            );
        // Clears the tags the layout used to find these views and the root, once they are mapped.
        this.dimBottom.setTag(null);
        this.dimLeft.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.dimRight.setTag(null);
        this.dimTop.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, so the first pass sets all four dim
        // sizes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask that executeBindings tests, so a full invalidation
                // rebinds all four dim views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags are cleared only there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is handled; any other id returns false and leaves state
        // unchanged.
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.image.ImageCropActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.image.ImageCropActivity.ViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one under local field 0, so
        // its property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model, or null, refreshes all four dim
            // sizes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.image.ImageCropActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and marks 0x1 like a new view model; 39 marks 0x2
     * for top, 127 marks 0x4 for bottom, 149 marks 0x10 for right, and unknown ids return false so
     * no rebind is requested.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.image.ImageCropActivity.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // Each other field id sets one bit; field 65 sets 0x8, and 0x29 = 0x20 | 0x8 | 0x1
            // then selects only the dimLeft update.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step, so a change arriving while
            // binding runs sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values default to 0, so with a null view model each selected dim view gets size 0.
        int viewModelLeft = 0;
        int viewModelBottom = 0;
        int viewModelTop = 0;
        com.torbelor.psmaster.image.ImageCropActivity.ViewModel viewModel = mViewModel;
        int viewModelRight = 0;

        // Example: only property 127 changed, so flags are 0x4; 0x4 & 0x25 is nonzero, so bottom
        // is read and dimBottom resized, while 0x29, 0x31 and 0x23 give zero and the other dim
        // views keep their size.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelLeft = viewModel.getLeft();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    viewModelBottom = viewModel.getBottom();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelRight = viewModel.getRight();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    viewModelTop = viewModel.getTop();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.dimBottom, viewModelBottom);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.dimLeft, viewModelLeft);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.dimRight, viewModelRight);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.dimTop, viewModelTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
