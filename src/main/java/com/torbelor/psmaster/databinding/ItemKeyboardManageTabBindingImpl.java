/*
 * Binds a KeyboardManageTabViewModel to a tab item made of a root FrameLayout, a tab icon
 * ImageView and an indicator View. setModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the object lock, then applies
 * the model's selected state, indicator visibility and click handler to the views. The model is
 * not registered as an observed field, so the views change only when setModel or invalidateAll
 * runs.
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

import com.torbelor.psmaster.doutu.KeyboardManageTabViewModel;

public class ItemKeyboardManageTabBindingImpl extends ItemKeyboardManageTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final View indicatorView;
    /**
     * Created on the first bind that has a model, then reused; each rebind points it at the
     * current model.
     */
    private OnClickListenerImpl onClickListener;

    public ItemKeyboardManageTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array by binding index: 0 is the root FrameLayout, 1 the tab
        // icon and 2 the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKeyboardManageTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        // Clears the tag each bound view carried from the layout once it has been mapped.
        this.tabIcon.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorView = (View) bindings[2];
        this.indicatorView.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the views get defaults even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 2 marks a full invalidation; together with bit 1 (model changed) it makes
                // up mask 3, which executeBindings tests.
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 102 is the id of the model variable; any other id returns false so the caller knows the
        // variable was not handled here.
        if (102 == variableId) {
            setModel((KeyboardManageTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got a local field count of 0, so no observed field exists and no
        // field change ever dirties this binding.
        return false;
    }

    public void setModel(@Nullable KeyboardManageTabViewModel model) {
        this.mViewModel = model;
        synchronized(this) {
            // Bit 1 makes the next executeBindings rerun the model-dependent block.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardManageTabViewModel model = this.mViewModel;
        boolean modelSelected = false;
        int modelVisibility = 0;
        OnClickListenerImpl modelOnTabClick = null;

        // With a null model the defaults are applied: icon disabled, no click listener, and
        // indicator visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                modelVisibility = model.getVisibility();
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null model, so no click listener is installed on the
                // root.
                modelOnTabClick = onClickListener.setValue(model);
                modelSelected = model.isSelected();
            }

            this.tabIcon.setEnabled(modelSelected);
            this.rootLayout.setOnClickListener(modelOnTabClick);
            this.indicatorView.setVisibility(modelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
    public static class OnClickListenerImpl implements View.OnClickListener{
        private KeyboardManageTabViewModel model;
        public OnClickListenerImpl setValue(KeyboardManageTabViewModel model) {
            this.model = model;
            return this.model == null ? null : this;
        }
    @Override
        public void onClick(View arg0) { 
        // Forwards the click to the model's onTabClick with the clicked view.
        model.onTabClick(arg0);

        }
    }
}
