/*
 * Keeps the edit, cancel and delete buttons and the delete container in step with three observable
 * view models. Each setter stores its model, registers it under slot 0, 1 or 2 and sets one bit in
 * mDirtyFlags. Property changes reported through onFieldChange set narrower bits. executeBindings
 * takes and clears those bits under the lock, then recomputes and writes only the values whose
 * masks match. The bit layout shared by the setters, the onChange methods and the masks must
 * therefore stay consistent. Bit 0x80 is part of every mask, which is how invalidateAll forces a
 * full pass.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;
import com.torbelor.psmaster.R;

public class FragmentLocalFaceHistoryBindingImpl extends FragmentLocalFaceHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler view is looked up by id, landing at index 5 of the bindings array; the
        // other indexed views are collected without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private OnClickListenerImpl editClickListener;
    /**
     * These listener fields start null and are created on the first pass that needs them, then
     * reused; setModel only changes which view model they forward to.
     */
    private OnClickListenerImpl1 cancelClickListener;
    private OnClickListenerImpl2 deleteClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Collects six views, indices 0 to 5, out of root and hands them to the private constructor.
     * mDirtyFlags starts as -1L, all bits set, until invalidateAll narrows it.
     */
    public FragmentLocalFaceHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLocalFaceHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the count of observed local fields, matching registration slots 0 to 2 used by
        // the setters; indices 1 to 5 fill the base class's view fields.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been collected into bindings.
        this.deleteContainer.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x80 and schedules the first pass, so every
        // view is written even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and change callbacks may update while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x80 from invalidateAll, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 77, 89 and 23 are left alone and reported with false, so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (77 == variableId) {
            setEditViewModel((LocalFaceHistoryBtnEditViewModel) variable);
        }
        else if (89 == variableId) {
            setCancelViewModel((LocalFaceHistoryBtnCancelViewModel) variable);
        }
        else if (23 == variableId) {
            setDeleteViewModel((LocalFaceHistoryBtnDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditViewModel(@Nullable LocalFaceHistoryBtnEditViewModel editViewModel) {
        // Slot 0 moves the change registration from the previous edit model to this one, so later
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, editViewModel);
        this.mEditViewModel = editViewModel;
        synchronized(this) {
            // 0x1 marks the edit model itself as replaced; it sits in both edit masks, 0x81 for
            // the listener and 0x89 for the text, so both are redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        // The bit is set before requestRebind so the scheduled pass sees it.
        super.requestRebind();
    }
    @Override
    public void setCancelViewModel(@Nullable LocalFaceHistoryBtnCancelViewModel cancelViewModel) {
        updateRegistration(1, cancelViewModel);
        this.mCancelViewModel = cancelViewModel;
        synchronized(this) {
            // 0x2 belongs to the cancel model and is checked by 0x82 (listener) and 0x92
            // (visibility).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setDeleteViewModel(@Nullable LocalFaceHistoryBtnDeleteViewModel deleteViewModel) {
        updateRegistration(2, deleteViewModel);
        this.mDeleteViewModel = deleteViewModel;
        synchronized(this) {
            // 0x4 belongs to the delete model and is in all three of its masks: 0x84 listener,
            // 0xa4 offset visibility, 0xc4 enabled state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each cast matches the model
        // type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeEditViewModel((com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel) object, fieldId);
            case 1 :
                return onChangeCancelViewModel((com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel) object, fieldId);
            case 2 :
                return onChangeDeleteViewModel((com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeEditViewModel(LocalFaceHistoryBtnEditViewModel editViewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // Field 5 of the edit model sets 0x8, which only mask 0x89 contains: the button text
            // is recomputed but the click listener is not rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCancelViewModel(LocalFaceHistoryBtnCancelViewModel cancelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Field 1 of the cancel model sets 0x10, which only 0x92 contains, so only the cancel
            // button's visibility is reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteViewModel(LocalFaceHistoryBtnDeleteViewModel deleteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    // Field 6 sets 0x20, found only in 0xa4, so only the delete container's offset
                    // visibility is reapplied.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    // Field 3 sets 0x40, found only in 0xc4, so only the delete button's enabled
                    // state is reapplied.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id of the delete model is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step; a change landing during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LocalFaceHistoryBtnEditViewModel editViewModel = mEditViewModel;
        // Defaults apply when a model is null: visibility 0 is View.VISIBLE, so a missing cancel
        // model leaves the cancel button shown.
        int cancelViewModelVisibility = 0;
        LocalFaceHistoryBtnCancelViewModel cancelViewModel = mCancelViewModel;
        boolean deleteViewModelEditing = false;
        int deleteViewModelOffsetVisibility = 0;
        LocalFaceHistoryBtnDeleteViewModel deleteViewModel = mDeleteViewModel;
        LocalFaceHistoryStatus editViewModelStatus = null;
        boolean editViewModelStatusEnumNormal = false;
        java.lang.String editViewModelStatusText = null;
        OnClickListenerImpl editViewModelOnClick = null;
        OnClickListenerImpl1 cancelViewModelOnClick = null;
        OnClickListenerImpl2 deleteViewModelOnClick = null;

        // Example: a status change alone sets 0x8; 0x8 & 0x89 is nonzero so the text is
        // recomputed, while 0x8 & 0x81 is zero so the listener block is skipped.
        if ((dirtyFlags & 0x89L) != 0) {

            // The listener is recomputed only when the edit model itself was replaced (0x1) or on
            // a full pass (0x80); a null model leaves editViewModelOnClick null, which clears the
            // button's listener below.
            if ((dirtyFlags & 0x81L) != 0 && editViewModel != null) {
                if (this.editClickListener == null) {
                    this.editClickListener = new OnClickListenerImpl();
                }
                editViewModelOnClick = this.editClickListener.setModel(editViewModel);
            }

                // A null edit model leaves status null, which is not NORMAL, so the text falls to
                // R.string.done.
                if (editViewModel != null) {
                    // read editViewModel.status
                    editViewModelStatus = editViewModel.getStatus();
                }


                // read editViewModel.status == LocalFaceHistoryStatus.NORMAL
                editViewModelStatusEnumNormal = (editViewModelStatus) == (LocalFaceHistoryStatus.NORMAL);
            if((dirtyFlags & 0x89L) != 0) {
                if(editViewModelStatusEnumNormal) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read editViewModel.status == LocalFaceHistoryStatus.NORMAL ? @string/face_history_edit : @string/done
                editViewModelStatusText = ((editViewModelStatusEnumNormal) ? (btnEdit.getResources().getString(R.string.face_history_edit)) : (btnEdit.getResources().getString(R.string.done)));
        }
        // Visibility is read under 0x92 while the listener uses the narrower 0x82, so a visibility
        // change alone does not touch the listener.
        if ((dirtyFlags & 0x92L) != 0) {



                if (cancelViewModel != null) {
                    // read cancelViewModel.visibility
                    cancelViewModelVisibility = cancelViewModel.getVisibility();
                }
            if ((dirtyFlags & 0x82L) != 0 && cancelViewModel != null) {
                if (this.cancelClickListener == null) {
                    this.cancelClickListener = new OnClickListenerImpl1();
                }
                cancelViewModelOnClick = this.cancelClickListener.setModel(cancelViewModel);
            }
        }
        // 0xe4 is the union of the three delete masks; each read inside checks its own narrower
        // mask so only the changed value is fetched.
        if ((dirtyFlags & 0xe4L) != 0) {


                // read deleteViewModel.offsetVisibility
                if ((dirtyFlags & 0xa4L) != 0 && deleteViewModel != null) {
                    // With a null delete model the offset visibility stays 0 and editing stays
                    // false, so the delete button ends up disabled.
                    deleteViewModelOffsetVisibility = deleteViewModel.getOffsetVisibility();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    // read deleteViewModel.editing
                    if (deleteViewModel != null) {
                        deleteViewModelEditing = deleteViewModel.isEditing();
                    }
                }
            // The delete listener is rebound only when the delete model is replaced or on a full
            // pass.
            if ((dirtyFlags & 0x84L) != 0 && deleteViewModel != null) {
                if (this.deleteClickListener == null) {
                    this.deleteClickListener = new OnClickListenerImpl2();
                }
                deleteViewModelOnClick = this.deleteClickListener.setModel(deleteViewModel);
            }
        }

        // Each view write uses the same mask as the value it writes, so a view is touched only
        // when its input may have changed in this pass.
        if ((dirtyFlags & 0x92L) != 0) {

            this.btnCancel.setVisibility(cancelViewModelVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The integer is handed to the project's setOffsetVisibility adapter rather than to
            // setVisibility directly.
            DataBindingAdapters.setOffsetVisibility(this.deleteContainer, deleteViewModelOffsetVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.btnEdit.setOnClickListener(editViewModelOnClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.btnDelete.setOnClickListener(deleteViewModelOnClick);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.btnEdit, editViewModelStatusText);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.btnCancel.setOnClickListener(cancelViewModelOnClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnDelete.setEnabled(deleteViewModelEditing);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LocalFaceHistoryBtnEditViewModel model;
        /**
         * Returns null for a null model so the caller installs no listener; otherwise returns
         * this, so one instance is reused across passes.
         */
        public OnClickListenerImpl setModel(LocalFaceHistoryBtnEditViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // model is not checked here; it is non-null whenever this listener is installed,
            // because executeBindings calls setModel only with a non-null model.
            model.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LocalFaceHistoryBtnCancelViewModel model;
        /**
         * Same rule as the edit listener: null model gives null, otherwise this.
         */
        public OnClickListenerImpl1 setModel(LocalFaceHistoryBtnCancelViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LocalFaceHistoryBtnDeleteViewModel model;
        /**
         * Same rule again, forwarding to the delete model.
         */
        public OnClickListenerImpl2 setModel(LocalFaceHistoryBtnDeleteViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onClick(arg0);
        }
    }
}
