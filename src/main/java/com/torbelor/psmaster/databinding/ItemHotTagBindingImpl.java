/*
 * Binds a SearchFragment.TagVm to a three-view item: the keyword goes into the inner TextView, and
 * clicks on the ConstraintLayout go to the model's onItemClick. setTagVm, or setVariable with id
 * 129, observes the model in slot 0, stores it and requests a rebind. A later whole-object change
 * on the model comes back through onFieldChange and onChangeTagVm, sets bit 0 and triggers another
 * rebind. executeBindings then reads the model and pushes text and listener to the views, reusing
 * one OnClickListenerImpl across binds.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torbelor.psmaster.search.SearchFragment;

public class ItemHotTagBindingImpl extends ItemHotTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Created on the first bind with a non-null model and reused afterwards; only its target model
     * is swapped.
     */
    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    // bit 0: bound variable changed, bit 1: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHotTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the FrameLayout root at index 0, the ConstraintLayout at index 1 and the
        // TextView at index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHotTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // One local field slot, used to observe the tag model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = ((FrameLayout) bindings[0]) ;
        this.mboundView0.setTag(null);
        this.mboundView1 = ((ConstraintLayout) bindings[1]) ;
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]) ;
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setTagVm((SearchFragment.TagVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, the one setTagVm fills; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTagVm((SearchFragment.TagVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagVm(SearchFragment.TagVm TagVm, int fieldId) {
        // Only a change reported for all properties marks the binding dirty. A notification for a
        // single property id returns false and is ignored.
        if (fieldId == com.torbelor.psmaster.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setTagVm(@Nullable SearchFragment.TagVm TagVm) {
        // Swaps the object observed in slot 0 to this model before storing it, so later
        // whole-object changes reach onFieldChange.
        updateRegistration(0, TagVm);
        this.mTagVm = TagVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmKeyword = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        SearchFragment.TagVm tagVm = mTagVm;

        if ((dirtyFlags & 0x3L) != 0) {

                if (tagVm != null) {
                    // read vm.keyword
                    vmKeyword = tagVm.getKeyword();
                    // setValue returns the reused listener for a non-null model. With a null model
                    // this branch is skipped, so the listener stays null.
                    androidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(tagVm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The click listener goes on the ConstraintLayout, not on the root FrameLayout. With a
            // null model, a null listener and null text are applied, clearing whatever the
            // previous model left.
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView2, vmKeyword);
        }
    }

    // Forwards clicks to the bound tag
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SearchFragment.TagVm value;
        /**
         * Returns null for a null model, so a caller that installs the result clears click
         * handling instead of attaching a listener whose onClick would dereference a null target.
         */
        public OnClickListenerImpl setValue(SearchFragment.TagVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onItemClick(view); 
        }
    }
}
