/*
 * Fills four TextViews inside a LinearLayout from a TemplateGroupTopViewModel. No observer is
 * registered on the model, so the texts change only when setGroupTopViewModel is called again or
 * the binding is invalidated. Bit 0x1 marks a new model and 0x2 a full invalidation.
 * executeBindings takes and clears the flags under the instance lock and, if either bit is set,
 * rewrites all four texts.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemTemplateGroupTopBindingImpl extends ItemTemplateGroupTopBinding {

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
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView countView;
    @NonNull
    private final TextView descriptionView;
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemTemplateGroupTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Five bound views: index 0 is the root, 1 the title, 2 the subtitle, 3 the count and 4
        // the description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private ItemTemplateGroupTopBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Zero observable slots, because this binding never registers the model.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[3];
        this.countView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 matches the 0x3 mask, so all four texts are rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one handled; other ids return false.
        if (9 == variableId) {
            setGroupTopViewModel((com.torbelor.psmaster.doutu.TemplateGroupTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupTopViewModel(@Nullable com.torbelor.psmaster.doutu.TemplateGroupTopViewModel GroupTopViewModel) {
        // There is no updateRegistration call, so later changes inside the model are not seen
        // until this setter runs again.
        this.groupTopViewModel = GroupTopViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock keeps any concurrently set bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String groupTopViewModelUpdateTime = null;
        com.torbelor.psmaster.doutu.TemplateGroupTopViewModel groupTopViewModel = this.groupTopViewModel;
        java.lang.String groupTopViewModelContentText = null;
        java.lang.String groupTopViewModelNumberText = null;
        java.lang.String groupTopViewModelTitle = null;

        // With a null model all four strings stay null and the text views are cleared.
        if (((dirtyFlags & 0x3L) != 0) && (groupTopViewModel != null)) {



                // read groupTopViewModel.updateTime
                groupTopViewModelUpdateTime = groupTopViewModel.getUpdateTime();
                // read groupTopViewModel.contentText
                groupTopViewModelContentText = groupTopViewModel.getContentText();
                // read groupTopViewModel.numberText
                groupTopViewModelNumberText = groupTopViewModel.getNumberText();
                // read groupTopViewModel.title
                groupTopViewModelTitle = groupTopViewModel.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The mapping is not by name: countView shows numberText, descriptionView shows
            // updateTime, and subtitleView shows contentText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, groupTopViewModelNumberText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, groupTopViewModelUpdateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, groupTopViewModelContentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, groupTopViewModelTitle);
        }
    }
}
