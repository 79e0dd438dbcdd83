/*
 * Binds a layout's views to a PenActivity.ViewModel: the constructor collects the views,
 * setViewModel observes the model as local field 0, and each property change reported through
 * onFieldChange sets one bit in mDirtyFlags. executeBindings takes and clears those bits under the
 * object's lock, calls only the getters whose mask matches, and pushes the values into the views
 * through setters and binding adapters. Eight cached click listener objects forward taps to the
 * model's undo, redo, size, close and done handlers. mDirtyFlags is the only state shared between
 * the change callbacks and the binding pass.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.PenActivity;

/**
 * Dirty bit layout: 0x1 is set by setViewModel and by fieldId 0. 0x2 through 0x10000 each belong
 * to one observed property. 0x20000 is the full refresh set by invalidateAll. Every mask in
 * executeBindings contains both 0x1 and 0x20000, so a new model or a full refresh reapplies every
 * view, while a single property bit reapplies only the views that use it.
 */
public class ActivityPenBindingImpl extends ActivityPenBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps five views that are looked up by id to slots 14 to 18 of the 19-slot bindings
        // array; slots 0 to 13 are the views whose tags the private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewContainer, 14);
        sViewsWithIds.put(R.id.imagePreview, 15);
        sViewsWithIds.put(R.id.penCoverContainer, 16);
        sViewsWithIds.put(R.id.penCover, 17);
        sViewsWithIds.put(R.id.colorBar, 18);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * From executeBindings: mboundView11 takes the done listener, mboundView4 to 7 take the four
     * size listeners and icons, mboundView8 the close listener, mboundView2 the colour passed to
     * setAlpha, and mboundView3 the white visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // OnClickListener
    private ActivityPenBindingImpl.OnClickListenerImpl mRedoClickListener;
    /**
     * Each listener field is created on the first bind with a non-null model and then reused;
     * setValue repoints it at the current model, so no new listener is allocated on later rebinds.
     */
    private ActivityPenBindingImpl.OnClickListenerImpl1 mStroke3ClickListener;
    private ActivityPenBindingImpl.OnClickListenerImpl2 mCloseClickListener;
    private ActivityPenBindingImpl.OnClickListenerImpl3 mStroke4ClickListener;
    private ActivityPenBindingImpl.OnClickListenerImpl4 mUndoClickListener;
    private ActivityPenBindingImpl.OnClickListenerImpl5 mStroke1ClickListener;
    private ActivityPenBindingImpl.OnClickListenerImpl6 mStroke2ClickListener;
    private ActivityPenBindingImpl.OnClickListenerImpl7 mDoneClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns the 19-slot array (indices 0 to 18) that the private
     * constructor casts into typed fields.
     */
    public ActivityPenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model, is used.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.torbelor.psmaster.view.ColorBar) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.torbelor.psmaster.view.PenCoverImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (com.torbelor.psmaster.view.ZoomableFrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags that located these views are cleared, now that the views are held in fields.
        this.btnRedo.setTag(null);
        this.btnUndo.setTag(null);
        this.cursorColorImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.penPreviewImage.setTag(null);
        this.cursorContainer.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings sets every view. If no model has been
        // set by then, each view gets the zero and null defaults.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted; any
        // other id leaves the binding unchanged and returns false.
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.PenActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PenActivity.ViewModel ViewModel) {
        // Registering as local field 0 makes later property changes on this model arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so swapping the model rebinds every
            // view, not just the properties that differ.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass still has values to apply; executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20000 alone already matches every mask and makes
            // any pending bits redundant.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; a change from any other slot sets no bit and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.PenActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    // Each property id of the view model marks its own dirty bit.
    private boolean onChangeViewModel(PenActivity.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // Example: fieldId 84 sets 0x4000. The only mask that contains it is 0x24001, so the
            // next pass calls only getCursorY and reapplies only the cursor container margin.
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // An unrecognised property id marks nothing and returns false, so no view is reapplied for
        // it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PenActivity.ViewModel viewModel = this.mViewModel;
        Drawable colorDrawable = null;
        View.OnClickListener redoClickListener = null;
        View.OnClickListener stroke3ClickListener = null;
        View.OnClickListener closeClickListener = null;
        View.OnClickListener stroke4ClickListener = null;
        View.OnClickListener undoClickListener = null;
        View.OnClickListener stroke1ClickListener = null;
        View.OnClickListener stroke2ClickListener = null;
        View.OnClickListener doneClickListener = null;
        // These defaults stay in place when the model is null or a getter's bit is unset. The
        // setter below is guarded by the same mask, so an unread default is only applied when the
        // model itself is null.
        int touchX = 0;
        int touchY = 0;
        int sizeIcon = 0;
        int touchingVisibility = 0;
        int color = 0;
        int whiteVisibility = 0;
        int stroke1Icon = 0;
        int stroke2Icon = 0;
        int stroke3Icon = 0;
        int stroke4Icon = 0;
        int redoIcon = 0;
        int undoIcon = 0;
        int cursorX = 0;
        int cursorY = 0;
        int cursorVisibility = 0;

        // Each getter runs only when its mask hits. With a null model every getter is skipped, and
        // the matching setters still run with the zero or null defaults.
        if ((dirtyFlags & 0x20003L) != 0) {
                if (viewModel != null) {
                    touchX = viewModel.getTouchX();
                }
        }
        if ((dirtyFlags & 0x20001L) != 0) {
                if (viewModel != null) {
                    // setValue returns null only for a null model, and the surrounding check rules
                    // that out, so each listener variable here receives the cached instance.
                    redoClickListener = ((mRedoClickListener == null) ? (mRedoClickListener = new ActivityPenBindingImpl.OnClickListenerImpl()) : mRedoClickListener).setValue(viewModel);
                    stroke3ClickListener = ((mStroke3ClickListener == null) ? (mStroke3ClickListener = new ActivityPenBindingImpl.OnClickListenerImpl1()) : mStroke3ClickListener).setValue(viewModel);
                    closeClickListener = ((mCloseClickListener == null) ? (mCloseClickListener = new ActivityPenBindingImpl.OnClickListenerImpl2()) : mCloseClickListener).setValue(viewModel);
                    stroke4ClickListener = ((mStroke4ClickListener == null) ? (mStroke4ClickListener = new ActivityPenBindingImpl.OnClickListenerImpl3()) : mStroke4ClickListener).setValue(viewModel);
                    undoClickListener = ((mUndoClickListener == null) ? (mUndoClickListener = new ActivityPenBindingImpl.OnClickListenerImpl4()) : mUndoClickListener).setValue(viewModel);
                    stroke1ClickListener = ((mStroke1ClickListener == null) ? (mStroke1ClickListener = new ActivityPenBindingImpl.OnClickListenerImpl5()) : mStroke1ClickListener).setValue(viewModel);
                    stroke2ClickListener = ((mStroke2ClickListener == null) ? (mStroke2ClickListener = new ActivityPenBindingImpl.OnClickListenerImpl6()) : mStroke2ClickListener).setValue(viewModel);
                    doneClickListener = ((mDoneClickListener == null) ? (mDoneClickListener = new ActivityPenBindingImpl.OnClickListenerImpl7()) : mDoneClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x20009L) != 0) {
                if (viewModel != null) {
                    sizeIcon = viewModel.getSizeIcon();
                }
        }
        // Example: a change with fieldId 84 leaves dirtyFlags at 0x4000; 0x4000 & 0x24001 is
        // non-zero, so getCursorY runs, and every other mask misses.
        if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    cursorY = viewModel.getCursorY();
                }
        }
        if ((dirtyFlags & 0x20401L) != 0) {
                if (viewModel != null) {
                    stroke4Icon = viewModel.getSize4Icon();
                }
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                if (viewModel != null) {
                    redoIcon = viewModel.getRedoIcon();
                }
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                if (viewModel != null) {
                    cursorVisibility = viewModel.getCursorVisibility();
                }
        }
        if ((dirtyFlags & 0x20041L) != 0) {
                if (viewModel != null) {
                    whiteVisibility = viewModel.getWhiteVisibility();
                }
        }
        if ((dirtyFlags & 0x20201L) != 0) {
                if (viewModel != null) {
                    stroke3Icon = viewModel.getSize3Icon();
                }
        }
        if ((dirtyFlags & 0x20081L) != 0) {
                if (viewModel != null) {
                    stroke1Icon = viewModel.getSize1Icon();
                }
        }
        if ((dirtyFlags & 0x20005L) != 0) {
                if (viewModel != null) {
                    touchY = viewModel.getTouchY();
                }
        }
        // Bit 0x10000 comes from fieldId 85, the last property bit below the full-refresh bit.
        if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    colorDrawable = viewModel.getColorDrawable();
                }
        }
        if ((dirtyFlags & 0x20011L) != 0) {
                if (viewModel != null) {
                    touchingVisibility = viewModel.getTouchingVisibility();
                }
        }
        if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModel != null) {
                    stroke2Icon = viewModel.getSize2Icon();
                }
        }
        if ((dirtyFlags & 0x22001L) != 0) {
                if (viewModel != null) {
                    cursorX = viewModel.getCursorX();
                }
        }
        if ((dirtyFlags & 0x20801L) != 0) {
                if (viewModel != null) {
                    undoIcon = viewModel.getUndoIcon();
                }
        }
        if ((dirtyFlags & 0x20021L) != 0) {
                if (viewModel != null) {
                    color = viewModel.getColor();
                }
        }
        // With a null model the listener variables stay null, so setOnClickListener(null) removes
        // the earlier handlers instead of leaving them bound to the previous model.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.btnRedo.setOnClickListener(redoClickListener);
            this.btnUndo.setOnClickListener(undoClickListener);
            this.mboundView11.setOnClickListener(doneClickListener);
            this.mboundView4.setOnClickListener(stroke1ClickListener);
            this.mboundView5.setOnClickListener(stroke2ClickListener);
            this.mboundView6.setOnClickListener(stroke3ClickListener);
            this.mboundView7.setOnClickListener(stroke4ClickListener);
            this.mboundView8.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // The redo and undo icons have separate bits (0x1000 and 0x800), so either can change
            // without resetting the other.
            DataBindingAdapters.setImageResource(this.btnRedo, redoIcon);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            DataBindingAdapters.setImageResource(this.btnUndo, undoIcon);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            // The cursor position is split: cursorX becomes the container's left padding and
            // cursorY a layout margin, each reapplied only on its own bit (0x2000 and 0x4000).
            ViewBindingAdapter.setPaddingLeft(this.cursorContainer, cursorX);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            // This adapter is called through its full name because it is in com.torbelor.psmaster,
            // not in the imported com.torbelor.buguabase DataBindingAdapters.
            com.torbelor.psmaster.DataBindingAdapters.setLayoutMargin(this.cursorContainer, cursorY);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            this.cursorContainer.setVisibility(cursorVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Bit 0x10000 alone reapplies the drawable, without touching the cursor's position or
            // visibility.
            ImageViewBindingAdapter.setImageDrawable(this.cursorColorImage, colorDrawable);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            // The colour value is handed to setAlpha on mboundView2, guarded by bit 0x20 from
            // fieldId 41.
            DataBindingAdapters.setAlpha(this.mboundView2, color);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.mboundView3.setVisibility(whiteVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView4, stroke1Icon);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView5, stroke2Icon);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView6, stroke3Icon);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            DataBindingAdapters.setImageResource(this.mboundView7, stroke4Icon);
        }
        // The pen preview reads four properties with four separate bits: x, y, icon and
        // visibility. Each is reapplied only when its own bit is set.
        if ((dirtyFlags & 0x20003L) != 0) {
            DataBindingAdapters.setTranslationX(this.penPreviewImage, touchX);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            DataBindingAdapters.setPositionY(this.penPreviewImage, touchY);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            DataBindingAdapters.setImageResource(this.penPreviewImage, sizeIcon);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.penPreviewImage.setVisibility(touchingVisibility);
        }
    }

            /**
             * Forwards clicks to onRedoClick of the view model passed to setValue. onClick does
             * not check for null; setValue hands out this instance only for a non-null view model.
             */
            public static class OnClickListenerImpl implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onRedoClick(arg0); 
                }
            }
            /**
             * Same pattern as OnClickListenerImpl, forwarding to onSize3Click.
             */
            public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl1 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onSize3Click(arg0); 
                }
            }
            /**
             * Same pattern, forwarding to onCloseClick.
             */
            public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl2 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onCloseClick(arg0); 
                }
            }
            /**
             * Same pattern, forwarding to onSize4Click.
             */
            public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl3 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onSize4Click(arg0); 
                }
            }
            /**
             * Same pattern as OnClickListenerImpl, forwarding to onUndoClick.
             */
            public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl4 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onUndoClick(arg0); 
                }
            }
            /**
             * Same pattern, forwarding to onSize1Click.
             */
            public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl5 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onSize1Click(arg0); 
                }
            }
            /**
             * Same pattern, forwarding to onSize2Click.
             */
            public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl6 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onSize2Click(arg0); 
                }
            }
            /**
             * Same pattern as OnClickListenerImpl, forwarding to onDoneClick.
             */
            public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
                private PenActivity.ViewModel value;
                public OnClickListenerImpl7 setValue(PenActivity.ViewModel value) {
                    this.value = value;
                    return value == null ? null : this;
                }
                @Override
                public void onClick(android.view.View arg0) {
                    this.value.onDoneClick(arg0); 
                }
            }
        }
