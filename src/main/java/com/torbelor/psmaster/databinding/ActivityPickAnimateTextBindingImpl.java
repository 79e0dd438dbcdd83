/*
 * Keeps the make button's enabled state in step with an AnimateTextPreviewViewModel. setViewModel
 * observes the model as local field 0, and onChangeViewModel turns property changes into dirty
 * bits. executeBindings takes and clears those bits under lock, then rereads hasPreviewText and
 * applies it to btnMake whenever any of the three bits is set. The other views are only held as
 * fields for outside code.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

public class ActivityPickAnimateTextBindingImpl extends ActivityPickAnimateTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 5 are found by id. Only the root (0) and btnMake (1) are tagged, so 6
        // slots are collected.
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityPickAnimateTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns slots 0 to 5, which the private constructor casts into the root
        // layout and the five typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPickAnimateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model uses slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnMake.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setViewModel also passes to notifyPropertyChanged is accepted; any
        // other id returns false.
        if (38 == variableId) {
            setViewModel((AnimateTextPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnimateTextPreviewViewModel ViewModel) {
        // Registering as local field 0 routes this model's property changes to onChangeViewModel
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x7, so a new model always rereads hasPreviewText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which mask 0x7 includes, so the make button state is reapplied.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AnimateTextPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AnimateTextPreviewViewModel ViewModel, int fieldId) {
        // fieldId 0 marks 0x1 and fieldId 144 marks 0x2. Both fall inside 0x7, so either change
        // re-evaluates the button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id marks nothing and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasPreviewText = false;
        com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel viewModel = this.viewModel;

        // Any of the three bits rereads hasPreviewText. With a null view model,
        // viewModelHasPreviewText stays false and the make button is disabled.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelHasPreviewText = viewModel.hasPreviewText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnMake.setEnabled(viewModelHasPreviewText);
        }
    }
}
