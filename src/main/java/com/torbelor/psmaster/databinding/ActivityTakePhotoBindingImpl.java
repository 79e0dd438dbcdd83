/*
 * Keeps the take-photo screen's four image buttons in step with a TakePhotoActivity.ViewModel.
 * setViewModel and the model's property callbacks set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the instance lock, calls only the model
 * getters whose masks match, and pushes the values onto the buttons. Bit 1 stands for the model
 * reference, bits 2 to 16 each stand for one property, and bit 32 stands for a full refresh, so
 * every mask contains 1 and 32. Clicks go through four small listener objects that are reused
 * across passes and pointed at the current model.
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

import com.esafirm.imagepicker.features.TakePhotoActivity;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;

public class ActivityTakePhotoBindingImpl extends ActivityTakePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 32
     * before the first pass is scheduled.
     */
    private long mDirtyFlags = -1L;
    /**
     * These listeners are created on the first pass that has a non-null model and are then kept;
     * later passes only re-point them at the current model, so the buttons receive the same
     * instances again.
     */
    private ActivityTakePhotoBindingImpl.OnClickListenerImpl mClickListenerImpl;
    private ActivityTakePhotoBindingImpl.OnClickListenerImpl1 mClickListenerImpl1;
    private ActivityTakePhotoBindingImpl.OnClickListenerImpl2 mClickListenerImpl2;
    private ActivityTakePhotoBindingImpl.OnClickListenerImpl3 mClickListenerImpl3;

    static {
        // Only topPart is found by its resource id, at slot 5 of the bindings array; slots 0 to 4
        // hold the views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topPart, 5);
    }

    public ActivityTakePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views plus topPart. The filled array goes to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTakePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, slot 0, which setViewModel uses for
        // the model.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4], (FrameLayout) bindings[0], (FrameLayout) bindings[5]);
        // The tags that let the layout lookup find these views are cleared once the views are held
        // in fields; topPart was matched by id, so its tag is left as it is.
        this.switchCameraButton.setTag((Object) null);
        this.retakeButton.setTag((Object) null);
        this.flashButton.setTag((Object) null);
        this.captureButton.setTag((Object) null);
        this.previewContainer.setTag((Object) null);
        // Links the root view to this binding; invalidateAll then sets bit 32 and schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setViewModel((TakePhotoActivity.ViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TakePhotoActivity.ViewModel viewModel) {
        // Moves the slot-0 observation from the previous model to this one, so the new model's
        // property changes reach onFieldChange; passing null just drops the old registration.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask in executeBindings, so a new model, or null, refreshes all
            // four buttons and their listeners.
            this.mDirtyFlags |= 1L;
        }

        // Announces that variable 129 changed, then schedules executeBindings instead of running
        // it on this call.
        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults are what the views receive when the model is null: 0 for visibility,
        // which is View.VISIBLE, 0 for icons, and null for listeners.
        int viewModelSwitchVisibility = 0;
        TakePhotoActivity.ViewModel viewModel = this.viewModel;
        ActivityTakePhotoBindingImpl.OnClickListenerImpl viewModelOnRetakeClickViewViewOnClickListener = null;
        int viewModelFlashVisibility = 0;
        int viewModelCaptureIcon = 0;
        int viewModelFlashIcon = 0;
        ActivityTakePhotoBindingImpl.OnClickListenerImpl1 viewModelOnFlashClickViewViewOnClickListener = null;
        ActivityTakePhotoBindingImpl.OnClickListenerImpl2 viewModelOnSwitchCameraClickViewViewOnClickListener = null;
        ActivityTakePhotoBindingImpl.OnClickListenerImpl3 viewModelOnTakeClickViewViewOnClickListener = null;
        // 63 is the union of all six bits. Each mask below is 32 | 1 plus at most one property
        // bit. Example: a change to field 152 sets bit 4, which only mask 37 contains, so only
        // getFlashIcon is called and only the flash icon is set again.
        if ((dirtyFlags & 63L) != 0L) {
            // Mask 41 is 32 | 8 | 1; field 15 sets bit 8.
            if ((dirtyFlags & 41L) != 0L && viewModel != null) {
                viewModelSwitchVisibility = viewModel.getSwitchVisibility();
            }

            // Mask 33 holds no property bit, so listeners are reassigned only for a new model or a
            // full refresh. Property changes leave them as they are.
            if ((dirtyFlags & 33L) != 0L && viewModel != null) {
                if (this.mClickListenerImpl == null) {
                    this.mClickListenerImpl = new ActivityTakePhotoBindingImpl.OnClickListenerImpl();
                }

                viewModelOnRetakeClickViewViewOnClickListener = this.mClickListenerImpl.setViewModel(viewModel);
                if (this.mClickListenerImpl1 == null) {
                    this.mClickListenerImpl1 = new ActivityTakePhotoBindingImpl.OnClickListenerImpl1();
                }

                viewModelOnFlashClickViewViewOnClickListener = this.mClickListenerImpl1.setViewModel(viewModel);
                if (this.mClickListenerImpl2 == null) {
                    this.mClickListenerImpl2 = new ActivityTakePhotoBindingImpl.OnClickListenerImpl2();
                }

                viewModelOnSwitchCameraClickViewViewOnClickListener = this.mClickListenerImpl2.setViewModel(viewModel);
                if (this.mClickListenerImpl3 == null) {
                    this.mClickListenerImpl3 = new ActivityTakePhotoBindingImpl.OnClickListenerImpl3();
                }

                viewModelOnTakeClickViewViewOnClickListener = this.mClickListenerImpl3.setViewModel(viewModel);
            }

            // Mask 35 is 32 | 2 | 1; field 43 sets bit 2.
            if ((dirtyFlags & 35L) != 0L && viewModel != null) {
                viewModelFlashVisibility = viewModel.getFlashVisibility();
            }

            // Mask 49 is 32 | 16 | 1; field 30 sets bit 16.
            if ((dirtyFlags & 49L) != 0L && viewModel != null) {
                viewModelCaptureIcon = viewModel.getCaptureIcon();
            }

            if ((dirtyFlags & 37L) != 0L && viewModel != null) {
                viewModelFlashIcon = viewModel.getFlashIcon();
            }
        }

        // Views are written only for the masks that matched, so a pass caused by one property
        // touches one view attribute.
        if ((dirtyFlags & 33L) != 0L) {
            this.switchCameraButton.setOnClickListener(viewModelOnSwitchCameraClickViewViewOnClickListener);
            this.retakeButton.setOnClickListener(viewModelOnRetakeClickViewViewOnClickListener);
            this.flashButton.setOnClickListener(viewModelOnFlashClickViewViewOnClickListener);
            this.captureButton.setOnClickListener(viewModelOnTakeClickViewViewOnClickListener);
        }

        if ((dirtyFlags & 41L) != 0L) {
            this.switchCameraButton.setVisibility(viewModelSwitchVisibility);
        }

        if ((dirtyFlags & 35L) != 0L) {
            this.flashButton.setVisibility(viewModelFlashVisibility);
        }

        // The flash icon and the capture icon go through DataBindingAdapters.setImageResource;
        // with a null model the value passed is 0.
        if ((dirtyFlags & 37L) != 0L) {
            DataBindingAdapters.setImageResource(this.flashButton, viewModelFlashIcon);
        }

        if ((dirtyFlags & 49L) != 0L) {
            DataBindingAdapters.setImageResource(this.captureButton, viewModelCaptureIcon);
        }

    }

    /**
     * Assigns rather than ORs, but bit 32 is in every mask, so the next pass recomputes and
     * rewrites every value anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, holding the model, is the only observed slot. Any other slot returns false,
        // meaning no rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModel((TakePhotoActivity.ViewModel) object, fieldId);
    }

    // Marks the dirty bit that belongs to the changed view-model property.
    private boolean onChangeViewModel(TakePhotoActivity.ViewModel viewModel, int fieldId) {
        // Field 0 sets bit 1, the same bit a new model sets, so every value is recomputed. The
        // other listed ids each set the single bit that one mask reads. Unlisted ids return false
        // and schedule nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 43:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 152:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 30:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Forwards clicks to onTakeClick. setViewModel returns null for a null model so the view gets no
     * listener, which means onClick only runs with a model set.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        /**
         * Holds the model from the last pass in which bit 1 or 32 was set.
         */
        private TakePhotoActivity.ViewModel viewModel;

        public OnClickListenerImpl3() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onTakeClick(v);
        }

        public ActivityTakePhotoBindingImpl.OnClickListenerImpl3 setViewModel(TakePhotoActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onSwitchCameraClick; the null rule is the same as above.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TakePhotoActivity.ViewModel viewModel;

        public OnClickListenerImpl2() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onSwitchCameraClick(v);
        }

        public ActivityTakePhotoBindingImpl.OnClickListenerImpl2 setViewModel(
                TakePhotoActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onFlashClick; the null rule is the same as above.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TakePhotoActivity.ViewModel viewModel;

        public OnClickListenerImpl1() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onFlashClick(v);
        }

        public ActivityTakePhotoBindingImpl.OnClickListenerImpl1 setViewModel(TakePhotoActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onRetakeClick; the null rule is the same as above.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TakePhotoActivity.ViewModel viewModel;

        public OnClickListenerImpl() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onRetakeClick(v);
        }

        public ActivityTakePhotoBindingImpl.OnClickListenerImpl setViewModel(TakePhotoActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
