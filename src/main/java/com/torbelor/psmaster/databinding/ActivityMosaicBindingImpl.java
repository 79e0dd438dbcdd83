/*
 * Binds the mosaic screen's layout to a MosaicActivity.ViewModel: it finds the views once, then
 * copies icon resources, cursor position and cursor visibility from the model onto them and wires
 * ten buttons to the model's click handlers. Property changes from the model reach onFieldChange,
 * which turns each known property id into one bit of mDirtyFlags. requestRebind later leads to
 * executeBindings, which takes and clears those bits and refreshes only the views whose masks they
 * hit. Bit 0x1 (new model, or all its properties changed) and bit 0x800 (full invalidation) each
 * refresh every view. The click listeners are small reusable holders that forward each click to
 * the current model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Observes one object, the view model at local field slot 0. It keeps the root layout and the save
 * button itself; the other bound views are fields of the superclass.
 */
public class ActivityMosaicBindingImpl extends ActivityMosaicBinding  {

    /**
     * Null because this layout has no included bound layouts, so hasPendingBindings only has this
     * binding's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives view ids their slots in the bindings array for views found by id; slots 12 to 15
        // here match the casts of bindings[12] to bindings[15] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torbelor.psmaster.R.id.previewContainer, 12);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.imagePreview, 13);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.mosaicCoverContainer, 14);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.mosaicCover, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView btnSave;
    // variables
    private OnClickListenerImpl size2ClickListener;
    private OnClickListenerImpl1 undoClickListener;
    private OnClickListenerImpl2 size3ClickListener;
    private OnClickListenerImpl3 penClickListener;
    private OnClickListenerImpl4 redoClickListener;
    private OnClickListenerImpl5 closeClickListener;
    private OnClickListenerImpl6 size4ClickListener;
    private OnClickListenerImpl7 eraserClickListener;
    private OnClickListenerImpl8 size1ClickListener;
    private OnClickListenerImpl9 saveClickListener;

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array, one slot per bound
     * view, with the root LinearLayout in slot 0; the private constructor then takes the views out
     * by index.
     */
    public ActivityMosaicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMosaicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching slot 0 used by setViewModel.
        // The casts must follow the parameter order of ActivityMosaicBinding's constructor; a
        // wrong index would throw ClassCastException or wire the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (com.torbelor.psmaster.view.SecretCoverImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (com.torbelor.psmaster.view.ZoomableFrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings read to find these views, so they carry no binding
        // marker afterwards.
        this.btnClose.setTag(null);
        this.btnEraser.setTag(null);
        this.btnPen.setTag(null);
        this.btnRedo.setTag(null);
        this.btnSize1.setTag(null);
        this.btnSize2.setTag(null);
        this.btnSize3.setTag(null);
        this.btnSize4.setTag(null);
        this.btnUndo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSave = (android.widget.ImageView) bindings[11];
        this.btnSave.setTag(null);
        this.cursorImage.setTag(null);
        // Stores this binding on the root view. invalidateAll then schedules the first full bind,
        // so the views get their values even if no model is ever set.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes 0x800,
                // so any bits already pending would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits stay set from a change or invalidation until executeBindings clears them, so a true
        // result means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the view model id; any other id is reported as unhandled. A
        // non-null object of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 129 is the generated id of the viewModel variable
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel viewModel) {
        // Registers the new model in slot 0 before storing it, so its property changes arrive in
        // onFieldChange as case 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so replacing the model refreshes
            // all icons, cursor values and listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, meaning nothing was
        // marked for rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated ids of the view model's bindable properties
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel ViewModel, int fieldId) {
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
            // Example: id 138 sets 0x4. In executeBindings, 0x4 matches only 0xfff and 0x805, so
            // only getCursorY is read and only setPositionY is called.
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
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags need the lock, not the view updates below.
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every value in this pass comes from the same object even if
        // setViewModel runs at the same time.
        com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel viewModel = mViewModel;
        // These defaults stay when the model is null. With no model, every button listener is set
        // to null, every image and position adapter gets 0, and setVisibility(0) is View.VISIBLE,
        // so the cursor stays shown.
        int viewModelUndoIcon = 0;
        android.view.View.OnClickListener viewModelOnSize2ClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSize1ClickAndroidViewViewOnClickListener = null;
        int viewModelSizeIcon = 0;
        android.view.View.OnClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        int viewModelCursorX = 0;
        android.view.View.OnClickListener viewModelOnSize3ClickAndroidViewViewOnClickListener = null;
        int viewModelSize4Icon = 0;
        android.view.View.OnClickListener viewModelOnPenClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRedoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUndoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSize4ClickAndroidViewViewOnClickListener = null;
        int viewModelSize3Icon = 0;
        int viewModelCursorY = 0;
        int viewModelSize2Icon = 0;
        int viewModelRedoIcon = 0;
        android.view.View.OnClickListener viewModelOnEraserClickAndroidViewViewOnClickListener = null;
        int viewModelSize1Icon = 0;
        int viewModelCursorVisibility = 0;

        // 0xfff covers all twelve bits. Each mask below is 0x801 plus the property's own bit; for
        // example, 0xa01 = 0x800 | 0x200 | 0x1 for the undo icon.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getUndoIcon
                        viewModelUndoIcon = viewModel.getUndoImageRes();
                    }
            }
            // Listeners depend only on which model is bound, so they are rebuilt only for bits 0x1
            // or 0x800, never for a single property change.
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSize2Click
                        viewModelOnSize2ClickAndroidViewViewOnClickListener = (((size2ClickListener == null) ? (size2ClickListener = new OnClickListenerImpl()) : size2ClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSize1Click
                        viewModelOnSize1ClickAndroidViewViewOnClickListener = (((size1ClickListener == null) ? (size1ClickListener = new OnClickListenerImpl8()) : size1ClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getSizeIcon
                        viewModelSizeIcon = viewModel.getPathSizeImageRes();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSaveClick
                        viewModelOnSaveClickAndroidViewViewOnClickListener = (((saveClickListener == null) ? (saveClickListener = new OnClickListenerImpl9()) : saveClickListener).setModel(viewModel));
                    }
            }
            // Mask 0x803: cursor X is re-read for a new model, a full invalidation, or a change to
            // property id 71 (bit 0x2).
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getCursorX
                        viewModelCursorX = viewModel.getCursorX();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSize3Click
                        viewModelOnSize3ClickAndroidViewViewOnClickListener = (((size3ClickListener == null) ? (size3ClickListener = new OnClickListenerImpl2()) : size3ClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onPenClick
                        viewModelOnPenClickAndroidViewViewOnClickListener = (((penClickListener == null) ? (penClickListener = new OnClickListenerImpl3()) : penClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRedoClick
                        viewModelOnRedoClickAndroidViewViewOnClickListener = (((redoClickListener == null) ? (redoClickListener = new OnClickListenerImpl4()) : redoClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onCloseClick
                        viewModelOnCloseClickAndroidViewViewOnClickListener = (((closeClickListener == null) ? (closeClickListener = new OnClickListenerImpl5()) : closeClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onUndoClick
                        viewModelOnUndoClickAndroidViewViewOnClickListener = (((undoClickListener == null) ? (undoClickListener = new OnClickListenerImpl1()) : undoClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSize4Click
                        viewModelOnSize4ClickAndroidViewViewOnClickListener = (((size4ClickListener == null) ? (size4ClickListener = new OnClickListenerImpl6()) : size4ClickListener).setModel(viewModel));
                    }
            }
            // Each size icon has its own bit, 0x20 to 0x100 for sizes 1 to 4, so changing one size
            // icon redraws only that button.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getSize3Icon
                        viewModelSize3Icon = viewModel.getSize3ImageRes();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getCursorY
                        viewModelCursorY = viewModel.getCursorY();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getSize2Icon
                        viewModelSize2Icon = viewModel.getSize2ImageRes();
                    }
            }
            // Mask 0xc01: the redo icon reacts to bit 0x400 (property id 72).
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getRedoIcon
                        viewModelRedoIcon = viewModel.getRedoImageRes();
                    }
            }
            if ((dirtyFlags & 0x801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onEraserClick
                        viewModelOnEraserClickAndroidViewViewOnClickListener = (((eraserClickListener == null) ? (eraserClickListener = new OnClickListenerImpl7()) : eraserClickListener).setModel(viewModel));
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getSize1Icon
                        viewModelSize1Icon = viewModel.getSize1ImageRes();
                    }
            }
            // Mask 0x811: visibility reacts to bit 0x10 (property id 160).
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getCursorVisibility
                        viewModelCursorVisibility = viewModel.getCursorVisibility();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::getSize4Icon
                        viewModelSize4Icon = viewModel.getSize4ImageRes();
                    }
            }
        }
        // All ten buttons are wired or cleared together. A null model sets every listener to null,
        // so no click reaches a holder whose model is null.
        if ((dirtyFlags & 0x801L) != 0) {

            this.btnClose.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
            this.btnEraser.setOnClickListener(viewModelOnEraserClickAndroidViewViewOnClickListener);
            this.btnPen.setOnClickListener(viewModelOnPenClickAndroidViewViewOnClickListener);
            this.btnRedo.setOnClickListener(viewModelOnRedoClickAndroidViewViewOnClickListener);
            this.btnSize1.setOnClickListener(viewModelOnSize1ClickAndroidViewViewOnClickListener);
            this.btnSize2.setOnClickListener(viewModelOnSize2ClickAndroidViewViewOnClickListener);
            this.btnSize3.setOnClickListener(viewModelOnSize3ClickAndroidViewViewOnClickListener);
            this.btnSize4.setOnClickListener(viewModelOnSize4ClickAndroidViewViewOnClickListener);
            this.btnUndo.setOnClickListener(viewModelOnUndoClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // btnRedo shows the redo icon, and its click listener is onRedoClick. Each view's
            // image and listener come from separate properties.
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.btnRedo, viewModelRedoIcon);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // setImageResource is a shared adapter from DataBindingAdapters; each size button gets
            // the value read under its own mask.
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.btnSize1, viewModelSize1Icon);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.btnSize2, viewModelSize2Icon);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.btnSize3, viewModelSize3Icon);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.btnSize4, viewModelSize4Icon);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.btnUndo, viewModelUndoIcon);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // Cursor X and Y are applied through separate adapters and masks, so a change on one
            // axis does not touch the other.
            com.torbelor.buguabase.DataBindingAdapters.setPositionX(this.cursorImage, viewModelCursorX);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setPositionY(this.cursorImage, viewModelCursorY);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // The cursor image comes from getPathSizeImageRes, so a change on bit 0x8 (property id
            // 8) swaps the cursor image.
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.cursorImage, viewModelSizeIcon);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // The int goes straight to setVisibility, so the model must supply View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.cursorImage.setVisibility(viewModelCursorVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null; executeBindings attaches this holder only after setModel
            // received a non-null model.
            this.value.onSize2Click(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onUndoClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl1 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUndoClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSize3Click; reused across passes.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl2 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSize3Click(arg0);
        }
    }
    /**
     * Forwards clicks to onPenClick; reused across passes.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl3 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPenClick(arg0);
        }
    }
    /**
     * Forwards clicks to onRedoClick; reused across passes.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl4 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedoClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCloseClick; reused across passes.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl5 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSize4Click; reused across passes.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl6 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSize4Click(arg0);
        }
    }
    /**
     * Forwards clicks to onEraserClick; reused across passes.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl7 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEraserClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSize1Click; reused across passes.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl8 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSize1Click(arg0);
        }
    }
    /**
     * Forwards clicks to onSaveClick; attached to the btnSave view kept in the subclass.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value;
        public OnClickListenerImpl9 setModel(com.torbelor.psmaster.smearphoto.MosaicActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
