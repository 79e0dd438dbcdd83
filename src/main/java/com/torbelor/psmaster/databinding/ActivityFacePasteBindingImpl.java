/*
 * Wires eleven click handlers to the face-paste view model and keeps the icons, colors and
 * visibilities of several views in step with it. Each observed model property owns one bit of
 * mDirtyFlags. Bit 0x1 stands for the whole model and bit 0x400 for invalidate-all. setViewModel
 * and onViewModelChanged only set bits and request a rebind. executeBindings snapshots and clears
 * the bits, then reads and applies only the values whose mask overlaps them. Click listeners are
 * reusable holder objects, one per handler, and each forwards a click to the current model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.FacePasteActivity;
import com.torbelor.psmaster.smearphoto.PasteSectionView;
import com.torbelor.psmaster.view.PathBlurView;

public class ActivityFacePasteBindingImpl extends ActivityFacePasteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 16 to 19 are views located by id only. Slots 0 to 15 are located through binding
        // tags, which the constructor clears.
        sViewsWithIds.put(com.torbelor.psmaster.R.id.preview, 16);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.pathBlurView, 17);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.facePasteLib, 18);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.sectionView, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Like mboundView0, these views have no id, and each name carries its slot index in the
     * bindings array.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * One lazily created listener holder per click handler, kept for the life of the binding so
     * that a rebind reuses it instead of allocating a new one.
     */
    private OnClickListenerImpl mCallbackAddedTo__callback_redoClick;
    private OnClickListenerImpl1 mCallbackAddedTo__callback_onBlurModeClick;
    private OnClickListenerImpl2 mCallbackAddedTo__callback_onEraseClick;
    private OnClickListenerImpl3 mCallbackAddedTo__callback_onEraserModeClick;
    private OnClickListenerImpl4 mCallbackAddedTo__callback_onUndoStepClick;
    private OnClickListenerImpl5 mCallbackAddedTo__callback_onUndoClick;
    private OnClickListenerImpl6 mCallbackAddedTo__callback_onBackClick;
    private OnClickListenerImpl7 mCallbackAddedTo__callback_onStepOneClick;
    private OnClickListenerImpl8 mCallbackAddedTo__callback_onSaveClick;
    private OnClickListenerImpl9 mCallbackAddedTo__callback_onStepTwoClick;
    private OnClickListenerImpl10 mCallbackAddedTo__callback_onBlurClick;

    public ActivityFacePasteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the layout places there, then passes the views to super in the
     * order of the abstract constructor.
     */
    private ActivityFacePasteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the view model is observed, so there is one local field.
        super(bindingComponent, root, 1
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[18]
            , (PathBlurView) bindings[17]
            , (FrameLayout) bindings[16]
            , (PasteSectionView) bindings[19]
            );
        // The tags served only to locate views during mapping, and they are cleared for every
        // tag-found view, here and for each mboundView below.
        this.btnBack.setTag(null);
        this.btnRedo.setTag(null);
        this.btnBlur.setTag(null);
        this.btnUndo.setTag(null);
        this.board.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. Every mask in executeBindings includes it, so
                // setting it alone refreshes all bindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one from a property change that has not yet
        // been bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 129 is the only variable id this binding accepts. Any other id leaves state untouched
        // and returns false.
        boolean variableSet = true;
        // 129: view model variable id
        if (129 == variableId) {
            setViewModel((FacePasteActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FacePasteActivity.ViewModel viewModel) {
        // Observing the new model at index 0 makes its property changes reach onFieldChange. The
        // 0x1 bit then refreshes every value and listener, since every mask includes 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told that variable 129 changed before the rebind is
        // requested.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only observed slot, so a notification from any other index is reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((FacePasteActivity.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(FacePasteActivity.ViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit: 57 sets 0x2, 64 sets 0x4, 36 sets 0x8, 37 sets 0x10,
        // 133 sets 0x20, 61 sets 0x40, 151 sets 0x80, 113 sets 0x100 and 70 sets 0x200. Id 0, the
        // whole model, sets 0x1. Unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means that bits set while bindings run
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to 0 and null, so with a null model every listener that is applied is
        // null and every value passed on is 0.
        int viewModelBlurLabelColor = 0;
        android.view.View.OnClickListener viewModelOnRedoClickAndroidViewViewOnClickListener = null;
        int viewModelEraserLabelIcon = 0;
        android.view.View.OnClickListener viewModelOnBlurModeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        int viewModelPanelVisibility = 0;
        android.view.View.OnClickListener viewModelOnBlurClickAndroidViewViewOnClickListener = null;
        int viewModelProgressVisibility = 0;
        int viewModelEraserLabelColor = 0;
        android.view.View.OnClickListener viewModelOnEraserModeClickAndroidViewViewOnClickListener = null;
        int viewModelToolbarVisibility = 0;
        android.view.View.OnClickListener viewModelOnStepTwoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnStepOneClickAndroidViewViewOnClickListener = null;
        int viewModelUndo = 0;
        android.view.View.OnClickListener viewModelOnEraseClickAndroidViewViewOnClickListener = null;
        // The model is read once, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        com.torbelor.psmaster.smearphoto.FacePasteActivity.ViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnUndoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUndoStepClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnBackClickAndroidViewViewOnClickListener = null;
        int viewModelRedo = 0;
        int viewModelBlurLabelIcon = 0;

        // 0x7ff is the union of all eleven bits. It only guards the reads, and the writes below
        // repeat each mask.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Listeners depend only on the model object, so they are refreshed only for a new
            // model or for invalidate-all, never for a single property change.
            if ((dirtyFlags & 0x401L) != 0) {

                    // Each holder is created on first use and re-pointed at the current model.
                    // Because the model is non-null here, setViewModel returns the holder itself.
                    if (viewModel != null) {
                        // read viewModel::onRedoClick
                        viewModelOnRedoClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_redoClick == null) ? (mCallbackAddedTo__callback_redoClick = new OnClickListenerImpl()) : mCallbackAddedTo__callback_redoClick).setViewModel(viewModel));
                        // read viewModel::onBlurModeClick
                        viewModelOnBlurModeClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onBlurModeClick == null) ? (mCallbackAddedTo__callback_onBlurModeClick = new OnClickListenerImpl1()) : mCallbackAddedTo__callback_onBlurModeClick).setViewModel(viewModel));
                        // read viewModel::onEraseClick
                        viewModelOnEraseClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onEraseClick == null) ? (mCallbackAddedTo__callback_onEraseClick = new OnClickListenerImpl2()) : mCallbackAddedTo__callback_onEraseClick).setViewModel(viewModel));
                        // read viewModel::onEraserModeClick
                        viewModelOnEraserModeClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onEraserModeClick == null) ? (mCallbackAddedTo__callback_onEraserModeClick = new OnClickListenerImpl3()) : mCallbackAddedTo__callback_onEraserModeClick).setViewModel(viewModel));
                        // read viewModel::onUndoStepClick
                        viewModelOnUndoStepClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onUndoStepClick == null) ? (mCallbackAddedTo__callback_onUndoStepClick = new OnClickListenerImpl4()) : mCallbackAddedTo__callback_onUndoStepClick).setViewModel(viewModel));
                        // read viewModel::onUndoClick
                        viewModelOnUndoClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onUndoClick == null) ? (mCallbackAddedTo__callback_onUndoClick = new OnClickListenerImpl5()) : mCallbackAddedTo__callback_onUndoClick).setViewModel(viewModel));
                        // read viewModel::onBackClick
                        viewModelOnBackClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onBackClick == null) ? (mCallbackAddedTo__callback_onBackClick = new OnClickListenerImpl6()) : mCallbackAddedTo__callback_onBackClick).setViewModel(viewModel));
                        // read viewModel::onStepOneClick
                        viewModelOnStepOneClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onStepOneClick == null) ? (mCallbackAddedTo__callback_onStepOneClick = new OnClickListenerImpl7()) : mCallbackAddedTo__callback_onStepOneClick).setViewModel(viewModel));
                        // read viewModel::onSaveClick
                        viewModelOnSaveClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onSaveClick == null) ? (mCallbackAddedTo__callback_onSaveClick = new OnClickListenerImpl8()) : mCallbackAddedTo__callback_onSaveClick).setViewModel(viewModel));
                        // read viewModel::onStepTwoClick
                        viewModelOnStepTwoClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onStepTwoClick == null) ? (mCallbackAddedTo__callback_onStepTwoClick = new OnClickListenerImpl9()) : mCallbackAddedTo__callback_onStepTwoClick).setViewModel(viewModel));
                        // read viewModel::onBlurClick
                        viewModelOnBlurClickAndroidViewViewOnClickListener = (((mCallbackAddedTo__callback_onBlurClick == null) ? (mCallbackAddedTo__callback_onBlurClick = new OnClickListenerImpl10()) : mCallbackAddedTo__callback_onBlurClick).setViewModel(viewModel));
                    }
            }
            // The redo icon follows bit 0x200 (property 70) or a full refresh.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.redo
                        viewModelRedo = viewModel.getRedoIcon();
                    }
            }
            // Progress visibility follows bit 0x2 (property 57).
            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        viewModelProgressVisibility = viewModel.getProgressVisibility();
                    }
            }
            // Toolbar visibility is read from getBottomBarVisibility and follows bit 0x4 (property
            // 64).
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarVisibility
                        viewModelToolbarVisibility = viewModel.getBottomBarVisibility();
                    }
            }
            // Panel visibility follows bit 0x8 (property 36).
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.panelVisibility
                        viewModelPanelVisibility = viewModel.getPanelVisibility();
                    }
            }
            // The eraser icon follows bit 0x40 (property 61).
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eraserLabelIcon
                        viewModelEraserLabelIcon = viewModel.getEraserIcon();
                    }
            }
            // The blur text color follows bit 0x20 (property 133).
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blurLabelColor
                        viewModelBlurLabelColor = viewModel.getBlurTextColor();
                    }
            }
            // The blur icon follows bit 0x10 (property 37).
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blurLabelIcon
                        viewModelBlurLabelIcon = viewModel.getBlurIcon();
                    }
            }
            // The eraser text color follows bit 0x80 (property 151).
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eraserLabelColor
                        viewModelEraserLabelColor = viewModel.getEraserTextColor();
                    }
            }
            // The undo icon follows bit 0x100 (property 113).
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.undo
                        viewModelUndo = viewModel.getUndoIcon();
                    }
            }
        }
        // Eleven views get their handlers here. btnUndo receives onUndoStepClick while
        // mboundView12 receives onUndoClick, so the two undo actions are wired to different views.
        if ((dirtyFlags & 0x401L) != 0) {

            this.btnBack.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener);
            this.btnRedo.setOnClickListener(viewModelOnRedoClickAndroidViewViewOnClickListener);
            this.btnBlur.setOnClickListener(viewModelOnBlurClickAndroidViewViewOnClickListener);
            this.btnUndo.setOnClickListener(viewModelOnUndoStepClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelOnStepOneClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelOnUndoClickAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnStepTwoClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnBlurModeClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnEraserModeClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnEraseClickAndroidViewViewOnClickListener);
        }
        // Image and text resources are applied through DataBindingAdapters rather than through the
        // views' own setters.
        if ((dirtyFlags & 0x601L) != 0) {

            DataBindingAdapters.setImageResource(this.btnRedo, viewModelRedo);
        }
        // In each pass that runs this block, the four views receive one and the same
        // progress-visibility value.
        if ((dirtyFlags & 0x403L) != 0) {

            this.btnBlur.setVisibility(viewModelProgressVisibility);
            this.board.setVisibility(viewModelProgressVisibility);
            this.mboundView12.setVisibility(viewModelProgressVisibility);
            this.mboundView13.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            DataBindingAdapters.setImageResource(this.btnUndo, viewModelUndo);
        }
        // Example: when property 36 changes, onViewModelChanged sets 0x8. Since 0x8 & 0x409 is
        // nonzero while 0x8 & 0x401 is zero, these four views get the new visibility and no
        // listener is touched.
        if ((dirtyFlags & 0x409L) != 0) {

            this.mboundView11.setVisibility(viewModelPanelVisibility);
            this.mboundView4.setVisibility(viewModelPanelVisibility);
            this.mboundView7.setVisibility(viewModelPanelVisibility);
            this.mboundView8.setVisibility(viewModelPanelVisibility);
        }
        // Only mboundView2 follows the toolbar value.
        if ((dirtyFlags & 0x405L) != 0) {

            this.mboundView2.setVisibility(viewModelToolbarVisibility);
        }
        // mboundView5 takes both the blur icon and the blur color, and each is refreshed
        // independently by its own bit.
        if ((dirtyFlags & 0x411L) != 0) {

            DataBindingAdapters.setTextIcon(this.mboundView5, viewModelBlurLabelIcon);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            DataBindingAdapters.setTextColor(this.mboundView5, viewModelBlurLabelColor);
        }
        // mboundView6 does the same for the eraser icon and color.
        if ((dirtyFlags & 0x441L) != 0) {

            DataBindingAdapters.setTextIcon(this.mboundView6, viewModelEraserLabelIcon);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            DataBindingAdapters.setTextColor(this.mboundView6, viewModelEraserLabelColor);
        }
    }
    /**
     * Listener holder: setViewModel stores the model and returns this, or returns null for a null
     * model so that the view gets no listener. onClick forwards the click to the stored model's
     * onRedoClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because a holder reaches a view only through a setViewModel
            // call made with a non-null model.
            this.value.onRedoClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onBlurModeClick and attached to mboundView5.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl1 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBlurModeClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onEraseClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl2 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEraseClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onEraserModeClick and attached to mboundView6.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl3 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEraserModeClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onUndoStepClick and attached to btnUndo.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl4 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUndoStepClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onUndoClick and attached to mboundView12.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl5 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUndoClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onBackClick and attached to btnBack.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl6 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onStepOneClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl7 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStepOneClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onSaveClick and attached to mboundView13.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl8 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onStepTwoClick.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl9 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStepTwoClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onBlurClick.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private FacePasteActivity.ViewModel value;
        public OnClickListenerImpl10 setViewModel(FacePasteActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBlurClick(arg0); 
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x400. Field
     * initializers run after the superclass constructor and before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
