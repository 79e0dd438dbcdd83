/*
 * Binds the cool-text preview fragment's layout to an AnimateTextPreviewViewModel, keeping the
 * visibility of the preview view and of a progress bar in step with that model. setViewModel
 * registers the model as observed local field 0 and sets dirty bit 0x1. onFieldChange routes the
 * model's property changes to onChangeViewModel, which sets one bit per changed value.
 * executeBindings later takes the bits, clears them and rereads only the getters those bits cover.
 * mDirtyFlags is the state shared by these paths, and each method that touches it holds the
 * instance lock.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

public class FragmentCoolTextEmotionBindingImpl extends FragmentCoolTextEmotionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go to fixed slots 3 to 6 of the bindings array, while slots 0 to 2 hold
        // the root, the preview and the progress bar that the constructor reads without this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.gif, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }
    // dirty bits: 0x1 view model, 0x2 preview visibility, 0x4 preparing visibility, 0x8 everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentCoolTextEmotionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, indexes 0 to 6, one for each view the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentCoolTextEmotionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed object, the view model that
        // updateRegistration puts in slot 0; each cast must match its slot, for example slot 6 is
        // the view with R.id.fragment_container.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.torbelor.psmaster.doutu.AnimateTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any model is set; with no model both visibilities are
        // written as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x8 alone passes both the 0xb and 0xd masks, so this one
                // bit makes both views update.
                mDirtyFlags = 0x8L;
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
        // Only variable id 38 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (38 == variableId) {
            setViewModel((com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel ViewModel) {
        // Moves observation to this model, or to none for null, so its later property changes
        // arrive in onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model, 51 marks only the preview (0x2) and 69 only the
        // progress bar (0x4); true requests a rebind, and unknown ids return false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a change that arrives while views are being
            // written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPreviewVisibility = 0;
        int viewModelPreparingVisibility = 0;
        com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel viewModel = mViewModel;

        // Example: a change on field 51 sets only 0x2; 0x2 & 0xb is nonzero, so the preview
        // visibility is read and applied, while 0x2 & 0xd is 0, so the progress bar is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // With no model the value stays 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.previewVisibility
                    viewModelPreviewVisibility = viewModel.getPreviewVisibility();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.preparingVisibility
                    viewModelPreparingVisibility = viewModel.getPreparingVisibility();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(viewModelPreparingVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.preview.setVisibility(viewModelPreviewVisibility);
        }
    }
}
