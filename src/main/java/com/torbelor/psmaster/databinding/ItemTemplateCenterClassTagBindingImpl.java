/*
 * Binds a TemplateCenterTitleViewModel to a RelativeLayout root that forwards clicks to the model
 * and to a title TextView whose text and bold or normal style come from the model. Setting the
 * model, or a change notification from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, then re-applies only the view properties the
 * set bits touch. Bit 0x1 marks a new model or a whole-object change, 0x2 marks the model's
 * property id 4, and 0x4 marks a full invalidation. Every read and write of the flags happens
 * under the instance lock.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ItemTemplateCenterClassTagBindingImpl extends ItemTemplateCenterClassTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * One listener instance is reused across rebinds. It is created on the first bind with a
     * non-null model and pointed at each new model after that.
     */
    private com.torbelor.psmaster.databinding.ItemTemplateCenterClassTagBindingImpl.OnClickListenerImpl clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemTemplateCenterClassTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // The 2 is the number of bound views mapped from the layout. Index 0 is the root
        // RelativeLayout and index 1 is the title TextView, which is how the private constructor
        // reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private ItemTemplateCenterClassTagBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, where setTitleViewModel registers the
        // model.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the view tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even with no
        // model set, which gives a null title, no click listener and the normal style.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already matches both masks used in
            // executeBindings (0x5 and 0x7), so any earlier partial bits make no difference.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is handled. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (129 == variableId) {
            setTitleViewModel((com.torbelor.psmaster.face.TemplateCenterTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleViewModel(@Nullable com.torbelor.psmaster.face.TemplateCenterTitleViewModel TitleViewModel) {
        // Moves the observer from the previous model to this one at local field 0, so later
        // notifications from the model reach onFieldChange. Passing null only unregisters.
        updateRegistration(0, TitleViewModel);
        this.mViewModel = TitleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the title model, is the only registered observable. Any other id
                // is ignored and causes no rebind.
                return onTitleViewModelChange((com.torbelor.psmaster.face.TemplateCenterTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleViewModelChange(com.torbelor.psmaster.face.TemplateCenterTitleViewModel TitleViewModel, int fieldId) {
        // fieldId 0 means any property may have changed, so it is treated like a new model (0x1).
        // Id 4 sets only 0x2, which executeBindings uses just for the text style. Returning true
        // tells the framework a rebind is needed, while unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleViewModelSelectedBooleanTrueBoldStringNormal = null;
        java.lang.String titleViewModelTitle = null;
        com.torbelor.psmaster.face.TemplateCenterTitleViewModel titleViewModel = this.mViewModel;
        boolean titleViewModelSelected = false;
        com.torbelor.psmaster.databinding.ItemTemplateCenterClassTagBindingImpl.OnClickListenerImpl titleViewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x7 covers all three bits. With no bit set, nothing is read or applied.
        if ((dirtyFlags & 0x7L) != 0) {

            // The title and listener are re-read only for 0x1 or 0x4 (mask 0x5), so a change of
            // property 4 alone (0x2) leaves them untouched. With a null model both stay null, so
            // the title is cleared and the root loses its click listener.
            if (((dirtyFlags & 0x5L) != 0) && (titleViewModel != null)) {
                // read titleViewModel::onClick
                if (clickListener == null) {
                    clickListener = new com.torbelor.psmaster.databinding.ItemTemplateCenterClassTagBindingImpl.OnClickListenerImpl();
                }
                titleViewModelOnClickAndroidViewViewOnClickListener = clickListener.setViewModel(titleViewModel);
                // read titleViewModel.title
                titleViewModelTitle = titleViewModel.getTitle();
            }
            // The selected state is read on every dirty pass. With a null model it stays false,
            // which yields "normal".
            if (titleViewModel != null) {
                // read titleViewModel.selected
                titleViewModelSelected = titleViewModel.getSelected();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(titleViewModelSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // bold text style while selected, normal otherwise
                titleViewModelSelectedBooleanTrueBoldStringNormal = ((titleViewModelSelected) ? ("bold") : ("normal"));
        }
        // Example: a pass with only 0x2 set fails this mask, so only the text style below is
        // re-applied.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(titleViewModelOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, passing "bold" or "normal" to the project's setTextStyle
            // adapter.
            com.torbelor.psmaster.DataBindingAdapters.setTextStyle(this.titleView, titleViewModelSelectedBooleanTrueBoldStringNormal);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.face.TemplateCenterTitleViewModel viewModel;
        /**
         * Returns null for a null model, so the root view gets no click listener at all.
         */
        public OnClickListenerImpl setViewModel(com.torbelor.psmaster.face.TemplateCenterTitleViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the click to whichever model setViewModel stored last.
            viewModel.onClick(arg0);
        }
    }
}
