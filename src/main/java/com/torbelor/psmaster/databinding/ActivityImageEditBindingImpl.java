/*
 * Connects the image-edit screen's layout to an ImageEditActivity.ViewModel. It places eight
 * handle views by their margins, sizes four dim views and an overlay container, shows or hides the
 * handles, and wires five tool buttons to the model's click methods. A 31-bit dirty mask in
 * mDirtyFlags records what must be refreshed: setViewModel and onChangeViewModel set bits, and
 * invalidateAll sets the full-rebind bit. executeBindings takes and clears the mask, re-reads only
 * the model getters whose bits are set, then pushes exactly those values into the views. Clicks go
 * through five small listener stubs, each holding the current model and forwarding one click
 * method.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.ImageEditActivity;

/**
 * Extends ActivityImageEditBinding, whose constructor receives the twenty-two views cast below,
 * and adds the root layout, the overlay container and the listener stubs.
 */
public class ActivityImageEditBindingImpl extends ActivityImageEditBinding  {

    /**
     * Null because no included sub-bindings are passed to mapBindings for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These five views only need to be reachable by id; they fill slots 19 to 23 of the
        // 24-slot bindings array, take no bound values and keep their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.previewContainer, 19);
        sViewsWithIds.put(R.id.preview, 20);
        sViewsWithIds.put(R.id.scope, 21);
        sViewsWithIds.put(R.id.btnCancel, 22);
        sViewsWithIds.put(R.id.btnApply, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is slot 0, the root LinearLayout; mboundView1 is slot 1, the RelativeLayout
     * whose size and visibility come from the model; neither has a field in the base class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mClickListener;
    /**
     * Each stub is created lazily on its first use in executeBindings and afterwards only
     * re-pointed to the current model, so swapping models allocates no new listeners.
     */
    private OnClickListenerImpl1 mClickListener1;
    private OnClickListenerImpl2 mClickListener2;
    private OnClickListenerImpl3 mClickListener3;
    private OnClickListenerImpl4 mClickListener4;

    public ActivityImageEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 24-slot array with the layout's views: slots 0 to 18 hold views that
        // carry bound values, slots 19 to 23 come from sViewsWithIds. The private constructor then
        // casts them by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityImageEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the view model, registered as local field 0
        // in setViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[2]
            );
        // Each view that gets bound values has its tag cleared here, and setRootTag then tags the
        // root with this binding.
        this.barTop.setTag(null);
        this.barBottom.setTag(null);
        this.barLeftTop.setTag(null);
        this.barRightTop.setTag(null);
        this.barLeft.setTag(null);
        this.barLeftBottom.setTag(null);
        this.barRightBottom.setTag(null);
        this.barRight.setTag(null);
        this.dimLeft.setTag(null);
        this.btnOneOne.setTag(null);
        this.btnFourThree.setTag(null);
        this.btnFlip.setTag(null);
        this.btnFree.setTag(null);
        this.btnRotate.setTag(null);
        this.dimTop.setTag(null);
        // The root layout and overlay container are not fields of the base class, so they are
        // taken straight from slots 0 and 1.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.dimBottom.setTag(null);
        this.dimRight.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view gets a value before any model is set; with no
        // model, every read value stays 0 and every listener null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, which drops any lower bits; nothing is
                // lost because 0x40000000 is part of every read and write mask in executeBindings.
                mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set after the last executeBindings cleared the mask, counts
        // as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model variable, id 129, is known; any other id returns false so the caller
        // knows nothing was assigned.
        boolean variableSet = true;
        // 129 is the binding id of the view model variable
        if (129 == variableId) {
            setViewModel((ImageEditActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageEditActivity.ViewModel viewModel) {
        // Moves observation to the new model as local field 0, so property changes on it arrive in
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every read and write mask, so a new model refreshes all values and all
            // five listeners on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model at local field 0 is the only observed object; anything else is reported as
        // unhandled and requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ImageEditActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    // each observed view model property sets its own dirty bit
    private boolean onChangeViewModel(ImageEditActivity.ViewModel object, int fieldId) {
        // Field 0 sets the same 0x1 bit as a new model, so every value is re-read. Each later test
        // sets one bit that belongs to one read mask. Example: field 88 sets 0x2, which matches
        // only mask 0x40000003, so the next pass calls just getContainerHeight and only resizes
        // mboundView1's height.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Fields 88 and 81 set 0x2 and 0x4, the container height and width; only mboundView1's
        // size uses them.
        if (fieldId == 88) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        if (fieldId == 81) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        // Field 165 sets 0x8, the overlay visibility shared by the four corner handles and
        // mboundView1.
        if (fieldId == 165) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        // Fields 39, 127, 65 and 149 set 0x10 to 0x80, the right, left, top and bottom inset
        // values that size dimRight, dimLeft, dimTop and dimBottom.
        if (fieldId == 39) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        if (fieldId == 127) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        if (fieldId == 65) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        if (fieldId == 149) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        if (fieldId == 34) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        // Field 32 sets 0x200 for the right-top handle's y; fields 107 and 104 then set barRight's
        // x and center y.
        if (fieldId == 32) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        if (fieldId == 107) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        if (fieldId == 104) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        // Field 33 sets 0x1000, the edge bar visibility; fields 119 and 110 set the right-bottom
        // handle's x and y.
        if (fieldId == 33) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        if (fieldId == 119) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        if (fieldId == 110) {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        // Fields 12 through 108 set 0x8000 to 0x100000: barBottom's x and y, barLeft's x and
        // center y, then barLeftTop's x and y.
        if (fieldId == 12) {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        if (fieldId == 17) {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        if (fieldId == 44) {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        if (fieldId == 46) {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        if (fieldId == 111) {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        if (fieldId == 108) {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        // Fields 120 and 122 set barTop's x offset and y; fields 87 and 91 set barLeftBottom's x
        // and y.
        if (fieldId == 120) {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        if (fieldId == 122) {
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            }
        if (fieldId == 87) {
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            }
        if (fieldId == 91) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        // Bits 0x2000000 to 0x20000000 are the five button icons, in order rotate, flip, free,
        // one-one and four-three.
        if (fieldId == 63) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        if (fieldId == 161) {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        if (fieldId == 97) {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        if (fieldId == 95) {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        if (fieldId == 163) {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        // An unlisted property id leaves the mask unchanged and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated then sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on the same model even if setViewModel
        // runs meanwhile.
        ImageEditActivity.ViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnFlipClick = null;
        OnClickListenerImpl1 viewModelOnOneOneClick = null;
        OnClickListenerImpl2 viewModelOnRotateClick = null;
        OnClickListenerImpl3 viewModelOnFourThreeClick = null;
        OnClickListenerImpl4 viewModelOnFreeClick = null;
        // Every value defaults to 0. With a null model they stay 0, so margins and sizes become 0
        // and visibility becomes 0, which is View.VISIBLE.
        int viewModelBarCenterXOffset = 0;
        int viewModelBarTopY = 0;
        int viewModelBarBottomCenterX = 0;
        int viewModelBarBottomY = 0;
        int viewModelBarLeftTopX = 0;
        int viewModelBarLeftTopY = 0;
        int viewModelBarRightTopX = 0;
        int viewModelBarRightTopY = 0;
        int viewModelBarLeftX = 0;
        int viewModelBarLeftCenterY = 0;
        int viewModelBarLeftBottomX = 0;
        int viewModelBottomCornerY = 0;
        int viewModelRightCornerX = 0;
        int viewModelBarRightBottomY = 0;
        int viewModelBarRightX = 0;
        int viewModelBarRightCenterY = 0;
        int viewModelEdgeBarsVisibility = 0;
        int viewModelOverlayVisibility = 0;
        int viewModelCropLeftInset = 0;
        int viewModelCropRightInsetValue = 0;
        int viewModelContainerWidth = 0;
        int viewModelCropTopInset = 0;
        int viewModelCropBottomInset = 0;
        int viewModelContainerHeight = 0;
        int viewModelOneOneIcon = 0;
        int viewModelFourThreeIcon = 0;
        int viewModelFlipIcon = 0;
        int viewModelFreeIcon = 0;
        int viewModelRotateIcon = 0;

        // bit 0x40000000 forces a full rebind, the lower bits track single view model properties
        if ((dirtyFlags & 0x7fffffffL) != 0) {


            // Listeners depend only on which model is bound, so a new model or a full rebind
            // refreshes them, but a single property change does not.
            if ((dirtyFlags & 0x40000001L) != 0) {
                // With no model the five locals stay null, and the write step below then clears
                // the buttons' click listeners.
                if (viewModel != null) {
                    // the listener stubs are reused and only pointed at the current view model
                    viewModelOnFlipClick = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(viewModel));
                    viewModelOnOneOneClick = (((mClickListener1 == null) ? (mClickListener1 = new OnClickListenerImpl1()) : mClickListener1).setValue(viewModel));
                    viewModelOnRotateClick = (((mClickListener2 == null) ? (mClickListener2 = new OnClickListenerImpl2()) : mClickListener2).setValue(viewModel));
                    viewModelOnFourThreeClick = (((mClickListener3 == null) ? (mClickListener3 = new OnClickListenerImpl3()) : mClickListener3).setValue(viewModel));
                    viewModelOnFreeClick = (((mClickListener4 == null) ? (mClickListener4 = new OnClickListenerImpl4()) : mClickListener4).setValue(viewModel));
                }
            }
            // Each read mask is the full rebind bit, plus the new model bit, plus that property's
            // own bit. Example: 0x40000101 is 0x40000000, plus 0x100 for getBarRightTopX, the
            // right-top corner's x (field id 34), plus 0x1.
            if ((dirtyFlags & 0x40000101L) != 0) {
                if (viewModel != null) {
                    viewModelBarRightTopX = viewModel.getBarRightTopX();
                }
            }
            if ((dirtyFlags & 0x40000801L) != 0) {
                if (viewModel != null) {
                    viewModelBarRightCenterY = viewModel.getBarRightCenterY();
                }
            }
            if ((dirtyFlags & 0x40200001L) != 0) {
                if (viewModel != null) {
                    viewModelBarCenterXOffset = viewModel.getBarCenterXOffset();
                }
            }
            // Example: if only field 163 fired, dirtyFlags is 0x20000000. It passes the outer
            // 0x7fffffff test and matches only this read and the btnFourThree image write, so one
            // getter runs.
            if ((dirtyFlags & 0x60000001L) != 0) {
                if (viewModel != null) {
                    viewModelFourThreeIcon = viewModel.getFourThreeIcon();
                }
            }
            if ((dirtyFlags & 0x40008001L) != 0) {
                if (viewModel != null) {
                    viewModelBarBottomCenterX = viewModel.getBarBottomCenterX();
                }
            }
            if ((dirtyFlags & 0x50000001L) != 0) {
                if (viewModel != null) {
                    viewModelOneOneIcon = viewModel.getOneOneIcon();
                }
            }
            if ((dirtyFlags & 0x40004001L) != 0) {
                if (viewModel != null) {
                    viewModelBarRightBottomY = viewModel.getBarRightBottomY();
                }
            }
            if ((dirtyFlags & 0x40100001L) != 0) {
                if (viewModel != null) {
                    viewModelBarLeftTopY = viewModel.getBarLeftTopY();
                }
            }
            // One visibility value drives the four edge bars: barTop, barBottom, barLeft and
            // barRight.
            if ((dirtyFlags & 0x40001001L) != 0) {
                if (viewModel != null) {
                    viewModelEdgeBarsVisibility = viewModel.getEdgeBarsVisibility();
                }
            }
            // Container width (bit 0x4) and height (bit 0x2) are read separately and later applied
            // to mboundView1.
            if ((dirtyFlags & 0x40000005L) != 0) {
                if (viewModel != null) {
                    viewModelContainerWidth = viewModel.getContainerWidth();
                }
            }
            if ((dirtyFlags & 0x40000021L) != 0) {
                if (viewModel != null) {
                    viewModelCropLeftInset = viewModel.getCropLeftInset();
                }
            }
            if ((dirtyFlags & 0x40800001L) != 0) {
                if (viewModel != null) {
                    viewModelBarLeftBottomX = viewModel.getBarLeftBottomX();
                }
            }
            if ((dirtyFlags & 0x40020001L) != 0) {
                if (viewModel != null) {
                    viewModelBarLeftX = viewModel.getBarLeftX();
                }
            }
            if ((dirtyFlags & 0x40000011L) != 0) {
                if (viewModel != null) {
                    viewModelCropRightInsetValue = viewModel.getCropRightInsetValue();
                }
            }
            if ((dirtyFlags & 0x40000201L) != 0) {
                if (viewModel != null) {
                    viewModelBarRightTopY = viewModel.getBarRightTopY();
                }
            }
            // The overlay visibility drives the four corner handles (barLeftTop, barRightTop,
            // barLeftBottom and barRightBottom) as well as the whole mboundView1 container.
            if ((dirtyFlags & 0x40000009L) != 0) {
                if (viewModel != null) {
                    viewModelOverlayVisibility = viewModel.getOverlayVisibility();
                }
            }
            if ((dirtyFlags & 0x48000001L) != 0) {
                if (viewModel != null) {
                    viewModelFreeIcon = viewModel.getFreeIcon();
                }
            }
            if ((dirtyFlags & 0x40000041L) != 0) {
                if (viewModel != null) {
                    viewModelCropTopInset = viewModel.getCropTopInset();
                }
            }
            if ((dirtyFlags & 0x40400001L) != 0) {
                if (viewModel != null) {
                    viewModelBarTopY = viewModel.getBarTopY();
                }
            }
            if ((dirtyFlags & 0x40000081L) != 0) {
                if (viewModel != null) {
                    viewModelCropBottomInset = viewModel.getCropBottomInset();
                }
            }
            if ((dirtyFlags & 0x40002001L) != 0) {
                if (viewModel != null) {
                    viewModelRightCornerX = viewModel.getRightCornerX();
                }
            }
            if ((dirtyFlags & 0x40000003L) != 0) {
                if (viewModel != null) {
                    viewModelContainerHeight = viewModel.getContainerHeight();
                }
            }
            if ((dirtyFlags & 0x40000401L) != 0) {
                if (viewModel != null) {
                    viewModelBarRightX = viewModel.getBarRightX();
                }
            }
            if ((dirtyFlags & 0x40010001L) != 0) {
                if (viewModel != null) {
                    viewModelBarBottomY = viewModel.getBarBottomY();
                }
            }
            if ((dirtyFlags & 0x42000001L) != 0) {
                if (viewModel != null) {
                    viewModelRotateIcon = viewModel.getRotateIcon();
                }
            }
            if ((dirtyFlags & 0x40080001L) != 0) {
                if (viewModel != null) {
                    viewModelBarLeftTopX = viewModel.getBarLeftTopX();
                }
            }
            if ((dirtyFlags & 0x40040001L) != 0) {
                if (viewModel != null) {
                    viewModelBarLeftCenterY = viewModel.getBarLeftCenterY();
                }
            }
            if ((dirtyFlags & 0x41000001L) != 0) {
                if (viewModel != null) {
                    viewModelBottomCornerY = viewModel.getBottomCornerY();
                }
            }
            if ((dirtyFlags & 0x44000001L) != 0) {
                if (viewModel != null) {
                    viewModelFlipIcon = viewModel.getFlipIcon();
                }
            }
        }
        // Each write repeats the mask of the read that produced its value. A value is pushed only
        // when it was just read, and a skipped property's zero local is never written.
        if ((dirtyFlags & 0x40200001L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barTop, viewModelBarCenterXOffset);
        }
        if ((dirtyFlags & 0x40400001L) != 0) {
            DataBindingAdapters.setTopMargin(this.barTop, viewModelBarTopY);
        }
        if ((dirtyFlags & 0x40001001L) != 0) {
            this.barTop.setVisibility(viewModelEdgeBarsVisibility);
            this.barBottom.setVisibility(viewModelEdgeBarsVisibility);
            this.barLeft.setVisibility(viewModelEdgeBarsVisibility);
            this.barRight.setVisibility(viewModelEdgeBarsVisibility);
        }
        if ((dirtyFlags & 0x40008001L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barBottom, viewModelBarBottomCenterX);
        }
        if ((dirtyFlags & 0x40010001L) != 0) {
            DataBindingAdapters.setTopMargin(this.barBottom, viewModelBarBottomY);
        }
        if ((dirtyFlags & 0x40080001L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barLeftTop, viewModelBarLeftTopX);
        }
        if ((dirtyFlags & 0x40100001L) != 0) {
            DataBindingAdapters.setTopMargin(this.barLeftTop, viewModelBarLeftTopY);
        }
        if ((dirtyFlags & 0x40000009L) != 0) {
            this.barLeftTop.setVisibility(viewModelOverlayVisibility);
            this.barRightTop.setVisibility(viewModelOverlayVisibility);
            this.barLeftBottom.setVisibility(viewModelOverlayVisibility);
            this.barRightBottom.setVisibility(viewModelOverlayVisibility);
            this.mboundView1.setVisibility(viewModelOverlayVisibility);
        }
        if ((dirtyFlags & 0x40000101L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barRightTop, viewModelBarRightTopX);
        }
        if ((dirtyFlags & 0x40000201L) != 0) {
            DataBindingAdapters.setTopMargin(this.barRightTop, viewModelBarRightTopY);
        }
        if ((dirtyFlags & 0x40020001L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barLeft, viewModelBarLeftX);
        }
        if ((dirtyFlags & 0x40040001L) != 0) {
            DataBindingAdapters.setTopMargin(this.barLeft, viewModelBarLeftCenterY);
        }
        if ((dirtyFlags & 0x40800001L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barLeftBottom, viewModelBarLeftBottomX);
        }
        if ((dirtyFlags & 0x41000001L) != 0) {
            DataBindingAdapters.setTopMargin(this.barLeftBottom, viewModelBottomCornerY);
        }
        if ((dirtyFlags & 0x40002001L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barRightBottom, viewModelRightCornerX);
        }
        if ((dirtyFlags & 0x40004001L) != 0) {
            DataBindingAdapters.setTopMargin(this.barRightBottom, viewModelBarRightBottomY);
        }
        if ((dirtyFlags & 0x40000401L) != 0) {
            DataBindingAdapters.setLeftMargin(this.barRight, viewModelBarRightX);
        }
        if ((dirtyFlags & 0x40000801L) != 0) {
            DataBindingAdapters.setTopMargin(this.barRight, viewModelBarRightCenterY);
        }
        if ((dirtyFlags & 0x40000021L) != 0) {
            // dimLeft and dimRight get widths, dimTop and dimBottom heights, each from its own
            // inset value and dirty bit.
            DataBindingAdapters.setLayoutWidth(this.dimLeft, viewModelCropLeftInset);
        }
        // A null listener here, which happens when the model is null, removes any earlier listener
        // from that button.
        if ((dirtyFlags & 0x40000001L) != 0) {
            this.btnOneOne.setOnClickListener(viewModelOnOneOneClick);
            this.btnFourThree.setOnClickListener(viewModelOnFourThreeClick);
            this.btnFlip.setOnClickListener(viewModelOnFlipClick);
            this.btnFree.setOnClickListener(viewModelOnFreeClick);
            this.btnRotate.setOnClickListener(viewModelOnRotateClick);
        }
        if ((dirtyFlags & 0x50000001L) != 0) {
            DataBindingAdapters.setImageResource(this.btnOneOne, viewModelOneOneIcon);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            DataBindingAdapters.setImageResource(this.btnFourThree, viewModelFourThreeIcon);
        }
        if ((dirtyFlags & 0x44000001L) != 0) {
            DataBindingAdapters.setImageResource(this.btnFlip, viewModelFlipIcon);
        }
        if ((dirtyFlags & 0x48000001L) != 0) {
            DataBindingAdapters.setImageResource(this.btnFree, viewModelFreeIcon);
        }
        if ((dirtyFlags & 0x42000001L) != 0) {
            DataBindingAdapters.setImageResource(this.btnRotate, viewModelRotateIcon);
        }
        if ((dirtyFlags & 0x40000041L) != 0) {
            DataBindingAdapters.setLayoutHeight(this.dimTop, viewModelCropTopInset);
        }
        if ((dirtyFlags & 0x40000003L) != 0) {
            // The overlay container's size follows the model's container height and width; its
            // visibility is set above together with the corner handles.
            DataBindingAdapters.setLayoutHeight(this.mboundView1, viewModelContainerHeight);
        }
        if ((dirtyFlags & 0x40000005L) != 0) {
            DataBindingAdapters.setLayoutWidth(this.mboundView1, viewModelContainerWidth);
        }
        if ((dirtyFlags & 0x40000081L) != 0) {
            DataBindingAdapters.setLayoutHeight(this.dimBottom, viewModelCropBottomInset);
        }
        if ((dirtyFlags & 0x40000011L) != 0) {
            DataBindingAdapters.setLayoutWidth(this.dimRight, viewModelCropRightInsetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model this stub forwards to, replaced by setValue on every pass that has bit 0x1 or the
         * full-rebind bit.
         */
        private ImageEditActivity.ViewModel value;
        public OnClickListenerImpl setValue(ImageEditActivity.ViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener instead of a stub
            // whose onClick would call through a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to btnFlip; passes the clicked view on to the model.
            this.value.onFlipClick(arg0);
        }
    }
    /**
     * Bound to btnOneOne; forwards to onOneOneClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        public OnClickListenerImpl1 setValue(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOneOneClick(arg0);
        }
    }
    /**
     * Bound to btnRotate; forwards to onRotateClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        public OnClickListenerImpl2 setValue(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateClick(arg0);
        }
    }
    /**
     * Bound to btnFourThree; forwards to onFourThreeClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        public OnClickListenerImpl3 setValue(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFourThreeClick(arg0);
        }
    }
    /**
     * Bound to btnFree; forwards to onFreeClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ImageEditActivity.ViewModel value;
        public OnClickListenerImpl4 setValue(ImageEditActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFreeClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
