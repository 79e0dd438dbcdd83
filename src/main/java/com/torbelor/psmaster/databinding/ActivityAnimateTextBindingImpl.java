/*
 * Keeps the make button's enabled state in step with the animated-text view model. A change
 * reaches the binding either through setViewModel or through a property notification from the
 * registered model. Both paths only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock, reads hasPreviewText once and applies it to
 * btnMake. Every read and write of the flags goes through synchronized(this), because both the
 * setters and executeBindings touch them.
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

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

public class ActivityAnimateTextBindingImpl extends ActivityAnimateTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are located by view id. Slots 0 and 1 are the root layout and btnMake,
        // which are not listed here, and the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.menu, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAnimateTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAnimateTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the view model, which is observed at index 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnMake.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It replaces the all-ones start value so that only
                // the three known bits remain, and any one of them forces the single refresh.
                mDirtyFlags = 0x4L;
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
        // 38: view model variable id
        if (38 == variableId) {
            setViewModel((AnimateTextPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnimateTextPreviewViewModel viewModel) {
        // Registering at index 0 routes the model's property notifications to onFieldChange case
        // 0, and a model already in that slot is replaced.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((AnimateTextPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(AnimateTextPreviewViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, so it sets the same bit as a new model, and id
        // 144 sets 0x2. Returning true asks for a rebind, while any other id is ignored.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means that a change arriving while bindings
            // run sets fresh bits, which a later pass picks up instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasPreviewText = false;
        AnimateTextPreviewViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Any of the three bits refreshes the only binding. With a null model the make button
            // is set disabled, because the value stays false.
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasPreviewText()
                        viewModelHasPreviewText = viewModel.hasPreviewText();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnMake.setEnabled(viewModelHasPreviewText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
