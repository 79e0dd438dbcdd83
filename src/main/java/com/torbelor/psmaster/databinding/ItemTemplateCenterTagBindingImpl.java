/*
 * Keeps a RelativeLayout root and a title TextView in step with a TemplateCenterTitleViewModel:
 * clicks on the root go to the model, the title shows its text, and the text style is bold or
 * normal by its selected state. Setters and model notifications only OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the instance lock and applies
 * what they cover. Bit 0x1 is a new model or whole-object change, 0x2 is the model's property id
 * 4, and 0x4 is a full invalidation.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ItemTemplateCenterTagBindingImpl extends ItemTemplateCenterTagBinding {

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
     * Created on the first bind with a non-null model and then reused, pointed at each newer
     * model.
     */
    private com.torbelor.psmaster.databinding.ItemTemplateCenterTagBindingImpl.OnClickListenerImpl clickListener;
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemTemplateCenterTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Two bound views: index 0 is the root RelativeLayout and index 1 is the title TextView
        // handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private ItemTemplateCenterTagBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // One observable slot, local field 0, holds the title model.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to find the views.
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views start with a null title, no listener and the
        // normal style even before a model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies both masks in executeBindings, so a plain assignment is enough.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 129 and returns false for any other id.
        if (129 == variableId) {
            setTitleViewModel((com.torbelor.psmaster.face.TemplateCenterTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleViewModel(@Nullable com.torbelor.psmaster.face.TemplateCenterTitleViewModel TitleViewModel) {
        // Re-targets the observer at local field 0 to the new model so its notifications reach
        // onFieldChange. A null model just drops the old registration.
        updateRegistration(0, TitleViewModel);
        this.titleViewModel = TitleViewModel;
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
                // Only local field 0 is registered, so any other id returns false.
                return onTitleViewModelChange((com.torbelor.psmaster.face.TemplateCenterTitleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleViewModelChange(com.torbelor.psmaster.face.TemplateCenterTitleViewModel TitleViewModel, int fieldId) {
        // Id 0 (all properties) is treated as a new model. Id 4 sets 0x2, which in executeBindings
        // refreshes only the text style. Other ids return false and cause no rebind.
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
            // Clearing inside the same lock means a notification that arrives mid-pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleViewModelSelectedBooleanTrueBoldStringNormal = null;
        java.lang.String titleViewModelTitle = null;
        com.torbelor.psmaster.face.TemplateCenterTitleViewModel titleViewModel = this.titleViewModel;
        boolean titleViewModelSelected = false;
        com.torbelor.psmaster.databinding.ItemTemplateCenterTagBindingImpl.OnClickListenerImpl titleViewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x4, which passes this mask and the 0x5 mask
        // below, so every value is read and applied.
        if ((dirtyFlags & 0x7L) != 0) {


            // The title and click listener are refreshed only for a new model or a full
            // invalidation. If the model is null, both stay null, clearing the text and removing
            // the listener.
            if (((dirtyFlags & 0x5L) != 0) && (titleViewModel != null)) {
                    // read titleViewModel::onClick
                if (clickListener == null) {
                    clickListener = new com.torbelor.psmaster.databinding.ItemTemplateCenterTagBindingImpl.OnClickListenerImpl();
                }
                titleViewModelOnClickAndroidViewViewOnClickListener = clickListener.setViewModel(titleViewModel);
                // read titleViewModel.title
                titleViewModelTitle = titleViewModel.getTitle();
            }
            // Defaults to false when there is no model, so the style falls back to "normal".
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
        // Skipped when only property 4 changed (0x2), leaving the title and listener as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rootLayout.setOnClickListener(titleViewModelOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Re-applied for any dirty bit through the project's setTextStyle adapter.
            com.torbelor.psmaster.DataBindingAdapters.setTextStyle(this.titleView, titleViewModelSelectedBooleanTrueBoldStringNormal);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.face.TemplateCenterTitleViewModel viewModel;
        public OnClickListenerImpl setViewModel(com.torbelor.psmaster.face.TemplateCenterTitleViewModel viewModel) {
            this.viewModel = viewModel;
            // Gives back null for a null model, so the root is left without a listener.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model most recently passed to setViewModel.
            viewModel.onClick(arg0);
        }
    }
}
