/*
 * Binds a TextEditFragment.ViewModel to the views of the text-edit layout. The constructor maps
 * the inflated tree into a 22-slot bindings array, passes fourteen views to the superclass, keeps
 * eight more as private fields and marks everything dirty. When a view-model property changes,
 * onFieldChange and onChangeViewModel set one bit in mDirtyFlags and a rebind is requested;
 * executeBindings later takes and clears those bits, calls only the getters whose masks they hit,
 * and pushes the results to the matching views. mDirtyFlags is the shared state between these
 * paths and is always read or written under synchronized(this).
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.TextEditFragment;

public class FragmentTextEditBindingImpl extends FragmentTextEditBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts four view ids into slots 18 to 21 of the bindings array; executeBindings never writes
     * to these views, so they are only looked up and passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torbelor.psmaster.R.id.previewContainer, 18);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.editText, 19);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.bgColorBar, 20);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.txtColorBar, 21);
    }
    /**
     * Views that get bound values but have no public field; the number in each name is the
     * bindings slot it is read from (mboundView10 is bindings[10]).
     */
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.support.v7.widget.SwitchCompat mboundView15;
    @NonNull
    private final android.widget.ScrollView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mOnClickListener;
    /**
     * The listener stubs, including mOnClickListener above, start null and are created the first
     * time executeBindings sees a non-null view model; later passes reuse the same instance and
     * only swap the model it holds.
     */
    private OnCheckedChangeListenerImpl mOnCheckedChangeListener;
    private OnClickListenerImpl1 mOnClickListener1;
    private OnClickListenerImpl2 mOnClickListener2;
    private OnClickListenerImpl3 mOnClickListener3;
    private OnClickListenerImpl4 mOnClickListener4;

    public FragmentTextEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTextEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model is watched, under local
        // id 0, which matches updateRegistration(0, ...) in setViewModel and case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.torbelor.psmaster.view.ColorBar) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (com.torbelor.psmaster.view.ColorBar) bindings[21]
            );
        // Each bound view's tag is reset to null once the view has been found in the bindings
        // array.
        this.clearButton.setTag(null);
        this.doneButton.setTag(null);
        this.hotTextTab.setTag(null);
        this.keyboardTab.setTag(null);
        this.styleTab.setTag(null);
        this.colorCursor.setTag(null);
        this.cursorPreview.setTag(null);
        this.hotTextList.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView10 = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.support.v7.widget.SwitchCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView7 = (android.widget.ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.previewImage.setTag(null);
        this.textColorSwatch.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks every view dirty, so the first executeBindings writes to all views even before a
        // view model is set; with a null model they get the zero, false and null defaults.
        invalidateAll();
    }

    /**
     * Sets the dirty bits to the single bit 0x1000000 instead of OR-ing it in; this drops no work,
     * because that bit is part of every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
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
        // Only variable id 129 is accepted, and it goes to setViewModel; any other id leaves the
        // binding unchanged and returns false.
        boolean variableSet = true;
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
        // Moves the observation under local field 0 to the new model, so later property changes on
        // it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, or null, rebinds every view and re-creates
            // the listener bindings.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own variable 129 changed.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered; changes from any other id are ignored
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its dirty bit. Returning true schedules a rebind; ids this
     * layout does not use return false and cost nothing. Example: fieldId 22 sets 0x2, which
     * appears only in mask 0x1000003, so only renderPreview() is called again and only previewImage
     * is updated.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same 0x1 bit as replacing the model, which makes the next pass
        // re-read every property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // Example: field id 115 sets 0x4, which is only in mask 0x1000005, so the next pass
            // calls only getKeyboardIcon and updates only the keyboardTab icon.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // Example: field id 150 sets 0x2000, which is only in mask 0x1002001, so only
            // getBorderColor is read again and only mboundView11's tint is updated.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Other property ids of the model affect nothing in this layout and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives while
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses the same instance even if setViewModel
        // runs at the same time.
        TextEditFragment.ViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null: 0 for ints, null
        // for the drawable, bitmap and listeners, and false for isBorderChecked.
        int viewModelStyleIndicatorVisibility = 0;
        int viewModelKeyboardHeight = 0;
        int viewModelTextColor = 0;
        int viewModelCursorY = 0;
        int viewModelBackgroundIcon = 0;
        OnClickListenerImpl viewModelOnStyleTabClick = null;
        OnCheckedChangeListenerImpl viewModelOnBorderToggled = null;
        OnClickListenerImpl1 viewModelOnClearClick = null;
        OnClickListenerImpl2 viewModelOnHotTextTabClick = null;
        OnClickListenerImpl3 viewModelOnBackClick = null;
        OnClickListenerImpl4 viewModelOnKeyboardTabClick = null;
        int viewModelHotTextIcon = 0;
        int viewModelColorBarVisibility = 0;
        int viewModelHotTextColorRes = 0;
        int viewModelStyleColorRes = 0;
        int viewModelHotTextIndicatorVisibility = 0;
        int viewModelTextColorIndicatorVisibility = 0;
        int viewModelKeyboardIcon = 0;
        int viewModelBorderColor = 0;
        int viewModelBackgroundVisibility = 0;
        Drawable viewModelBackgroundDrawable = null;
        int viewModelKeyboardColorRes = 0;
        int viewModelBorderVisibility = 0;
        boolean viewModelBorderChecked = false;
        int viewModelStyleIcon = 0;
        int viewModelBorderIcon = 0;
        int viewModelCursorX = 0;
        Bitmap viewModelRenderPreview = null;
        int viewModelTextColorIcon = 0;

        // 0x1ffffff covers bits 0 through 24, every bit this class sets; if none is set, no getter
        // is called.
        if ((dirtyFlags & 0x1ffffffL) != 0) {


            // Each mask is 0x1000000 (invalidateAll) plus 0x1 (model replaced or field id 0) plus
            // one property bit. Here 0x400 comes from field id 13, so the style indicator is
            // re-read on any of those three events.
            if ((dirtyFlags & 0x1000401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.styleIndicatorVisibility
                        viewModelStyleIndicatorVisibility = viewModel.getStyleIndicatorVisibility();
                    }
            }
            if ((dirtyFlags & 0x1000101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keyboardHeight
                        viewModelKeyboardHeight = viewModel.getKeyboardHeight();
                    }
            }
            if ((dirtyFlags & 0x1010001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x1200001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cursorY
                        viewModelCursorY = viewModel.getCursorY();
                    }
            }
            if ((dirtyFlags & 0x1004001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backgroundIcon
                        viewModelBackgroundIcon = viewModel.getBackgroundIcon();
                    }
            }
            // The listeners depend only on which model is bound, not on any property, so they are
            // rebuilt only on 0x1000000 or 0x1.
            if ((dirtyFlags & 0x1000001L) != 0) {
                    if (viewModel != null) {
                        // listener stubs are created once and rebound to the current view model
                        viewModelOnStyleTabClick = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(viewModel));
                        viewModelOnBorderToggled = (((mOnCheckedChangeListener == null) ? (mOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mOnCheckedChangeListener).setValue(viewModel));
                        viewModelOnClearClick = (((mOnClickListener1 == null) ? (mOnClickListener1 = new OnClickListenerImpl1()) : mOnClickListener1).setValue(viewModel));
                        viewModelOnHotTextTabClick = (((mOnClickListener2 == null) ? (mOnClickListener2 = new OnClickListenerImpl2()) : mOnClickListener2).setValue(viewModel));
                        viewModelOnBackClick = (((mOnClickListener3 == null) ? (mOnClickListener3 = new OnClickListenerImpl3()) : mOnClickListener3).setValue(viewModel));
                        viewModelOnKeyboardTabClick = (((mOnClickListener4 == null) ? (mOnClickListener4 = new OnClickListenerImpl4()) : mOnClickListener4).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1000011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hotTextIcon
                        viewModelHotTextIcon = viewModel.getHotTextIcon();
                    }
            }
            if ((dirtyFlags & 0x1400001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.colorBarVisibility
                        viewModelColorBarVisibility = viewModel.getColorBarVisibility();
                    }
            }
            if ((dirtyFlags & 0x1000021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hotTextColorRes
                        viewModelHotTextColorRes = viewModel.getHotTextColorRes();
                    }
            }
            if ((dirtyFlags & 0x1000081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.styleColorRes
                        viewModelStyleColorRes = viewModel.getStyleColorRes();
                    }
            }
            if ((dirtyFlags & 0x1000201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hotTextIndicatorVisibility
                        viewModelHotTextIndicatorVisibility = viewModel.getHotTextIndicatorVisibility();
                    }
            }
            if ((dirtyFlags & 0x1040001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColorIndicatorVisibility
                        viewModelTextColorIndicatorVisibility = viewModel.getTextColorIndicatorVisibility();
                    }
            }
            if ((dirtyFlags & 0x1000005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keyboardIcon
                        viewModelKeyboardIcon = viewModel.getKeyboardIcon();
                    }
            }
            if ((dirtyFlags & 0x1002001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.borderColor
                        viewModelBorderColor = viewModel.getBorderColor();
                    }
            }
            if ((dirtyFlags & 0x1008001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backgroundVisibility
                        viewModelBackgroundVisibility = viewModel.getBackgroundVisibility();
                    }
            }
            if ((dirtyFlags & 0x1800001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.backgroundDrawable
                        viewModelBackgroundDrawable = viewModel.getBackgroundDrawable();
                    }
            }
            if ((dirtyFlags & 0x1000009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keyboardColorRes
                        viewModelKeyboardColorRes = viewModel.getKeyboardColorRes();
                    }
            }
            if ((dirtyFlags & 0x1000801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.borderVisibility
                        viewModelBorderVisibility = viewModel.getBorderVisibility();
                    }
            }
            if ((dirtyFlags & 0x1080001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.borderChecked
                        viewModelBorderChecked = viewModel.isBorderChecked();
                    }
            }
            if ((dirtyFlags & 0x1000041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.styleIcon
                        viewModelStyleIcon = viewModel.getStyleIcon();
                    }
            }
            if ((dirtyFlags & 0x1001001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.borderIcon
                        viewModelBorderIcon = viewModel.getBorderIcon();
                    }
            }
            if ((dirtyFlags & 0x1100001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cursorX
                        viewModelCursorX = viewModel.getCursorX();
                    }
            }
            // renderPreview() is called again on every pass whose bits hit this mask, so each
            // change to field id 22 builds a new preview bitmap.
            if ((dirtyFlags & 0x1000003L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.renderPreview()
                        viewModelRenderPreview = viewModel.renderPreview();
                    }
            }
            if ((dirtyFlags & 0x1020001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textColorIcon
                        viewModelTextColorIcon = viewModel.getTextColorIcon();
                    }
            }
        }
        // Each view update uses the same mask as the getter that fed it, so a view is written only
        // when its value was read again in this pass.
        if ((dirtyFlags & 0x1000001L) != 0) {
            this.clearButton.setOnClickListener(viewModelOnClearClick);
            this.doneButton.setOnClickListener(viewModelOnBackClick);
            this.hotTextTab.setOnClickListener(viewModelOnHotTextTabClick);
            this.keyboardTab.setOnClickListener(viewModelOnKeyboardTabClick);
            this.styleTab.setOnClickListener(viewModelOnStyleTabClick);
            // The checked-change listener of the SwitchCompat is set here; the null means no
            // separate attribute-change listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.mboundView15, viewModelOnBorderToggled, null);
        }
        if ((dirtyFlags & 0x1000011L) != 0) {
                DataBindingAdapters.setTextIcon(this.hotTextTab, viewModelHotTextIcon);
        }
        if ((dirtyFlags & 0x1000021L) != 0) {
                DataBindingAdapters.setTextColorRes(this.hotTextTab, viewModelHotTextColorRes);
        }
        if ((dirtyFlags & 0x1000005L) != 0) {
                DataBindingAdapters.setTextIcon(this.keyboardTab, viewModelKeyboardIcon);
        }
        if ((dirtyFlags & 0x1000009L) != 0) {
                DataBindingAdapters.setTextColorRes(this.keyboardTab, viewModelKeyboardColorRes);
        }
        if ((dirtyFlags & 0x1000041L) != 0) {
                DataBindingAdapters.setTextIcon(this.styleTab, viewModelStyleIcon);
        }
        if ((dirtyFlags & 0x1000081L) != 0) {
                DataBindingAdapters.setTextColorRes(this.styleTab, viewModelStyleColorRes);
        }
        // colorCursor is placed using cursorX as its left padding and cursorY as its top margin,
        // and its visibility follows colorBarVisibility.
        if ((dirtyFlags & 0x1100001L) != 0) {
                ViewBindingAdapter.setPaddingLeft(this.colorCursor, viewModelCursorX);
        }
        if ((dirtyFlags & 0x1200001L) != 0) {
                DataBindingAdapters.setTopMargin(this.colorCursor, viewModelCursorY);
        }
        if ((dirtyFlags & 0x1400001L) != 0) {
                this.colorCursor.setVisibility(viewModelColorBarVisibility);
        }
        // cursorPreview shows the model's background drawable and is cleared when that drawable,
        // or the model, is null.
        if ((dirtyFlags & 0x1800001L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.cursorPreview, viewModelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
                this.hotTextList.setVisibility(viewModelHotTextIndicatorVisibility);
        }
        if ((dirtyFlags & 0x1000801L) != 0) {
                // mboundView10 holds the border controls; mboundView11 shows the border icon
                // tinted with borderColor, and mboundView15 is the border switch.
                this.mboundView10.setVisibility(viewModelBorderVisibility);
        }
        if ((dirtyFlags & 0x1001001L) != 0) {
                DataBindingAdapters.setImageResource(this.mboundView11, viewModelBorderIcon);
        }
        if ((dirtyFlags & 0x1002001L) != 0) {
                DataBindingAdapters.setImageColor(this.mboundView11, viewModelBorderColor);
        }
        if ((dirtyFlags & 0x1004001L) != 0) {
                DataBindingAdapters.setImageResource(this.mboundView12, viewModelBackgroundIcon);
        }
        if ((dirtyFlags & 0x1008001L) != 0) {
                this.mboundView12.setVisibility(viewModelBackgroundVisibility);
        }
        if ((dirtyFlags & 0x1020001L) != 0) {
                DataBindingAdapters.setImageResource(this.mboundView14, viewModelTextColorIcon);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {
                this.mboundView14.setVisibility(viewModelTextColorIndicatorVisibility);
        }
        if ((dirtyFlags & 0x1080001L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.mboundView15, (viewModelBorderChecked));
        }
        // keyboardHeight is applied as the layout height of the ScrollView in slot 7.
        if ((dirtyFlags & 0x1000101L) != 0) {
                DataBindingAdapters.setLayoutHeight(this.mboundView7, viewModelKeyboardHeight);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
                this.mboundView9.setVisibility(viewModelStyleIndicatorVisibility);
        }
        // previewImage receives the bitmap from renderPreview(), or null when there is no model.
        if ((dirtyFlags & 0x1000003L) != 0) {
                DataBindingAdapters.setImageBitmap(this.previewImage, viewModelRenderPreview);
        }
        if ((dirtyFlags & 0x1010001L) != 0) {
                DataBindingAdapters.setImageColor(this.textColorSwatch, viewModelTextColor);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel;
        /**
         * Returns null for a null model, so the view gets no listener instead of a stub that
         * points at nothing.
         */
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model's onStyleTabClick.
            this.ViewModel.onStyleTabClick(arg0);
        }
    }
    /**
     * Forwards the switch's checked changes, with the button and its new state, to the model's
     * onBorderToggled.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel;
        public OnCheckedChangeListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.ViewModel.onBorderToggled(arg0, arg1);
        }
    }
    /**
     * Forwards clicks on clearButton to the model's onClearClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onClearClick(arg0);
        }
    }
    /**
     * Forwards clicks on hotTextTab to the model's onHotTextTabClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onHotTextTabClick(arg0);
        }
    }
    /**
     * Forwards clicks on doneButton to the model's onBackClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel;
        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onBackClick(arg0);
        }
    }
    /**
     * Forwards clicks on keyboardTab to the model's onKeyboardTabClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel;
        public OnClickListenerImpl4 setValue(com.torbelor.psmaster.smearphoto.TextEditFragment.ViewModel ViewModel) {
            this.ViewModel = ViewModel;
            return ViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.ViewModel.onKeyboardTabClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
