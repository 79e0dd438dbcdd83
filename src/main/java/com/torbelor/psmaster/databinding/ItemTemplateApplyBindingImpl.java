/*
 * Binds a TemplateEditPageApplyItem to a layout made of a LinearLayout root and one TextView, and
 * the only bound value is a click listener on that TextView. setItem registers the item for change
 * callbacks, sets dirty bit 0x1 and requests a rebind, and a whole-object change notification sets
 * the same bit through onFieldChange. executeBindings takes and clears the dirty bits under the
 * lock. It then points the TextView's listener at the current item, or removes the listener when
 * the item is null.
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

import com.torbelor.psmaster.face.TemplateEditPageApplyItem;

public class ItemTemplateApplyBindingImpl extends ItemTemplateApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * One listener object, created on the first bind with a non-null item and reused after that;
     * it forwards clicks to the item's onClick.
     */
    private OnClickListenerImpl mItemOnApplyClickAndroidViewViewOnClickListener;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ItemTemplateApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 holds the LinearLayout and slot 1 the TextView, and neither is located
        // by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass clears the TextView's listener even if
        // setItem is never called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 129 is handled; other ids return false, and an object that is not a
        // TemplateEditPageApplyItem fails at the cast.
        if (129 == variableId) {
            setItem((com.torbelor.psmaster.face.TemplateEditPageApplyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageApplyItem Item) {
        // Starts watching the new item in local slot 0 and stops watching the previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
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
                return onItemChange((TemplateEditPageApplyItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChange(TemplateEditPageApplyItem Item, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the all-properties change, schedules a rebind; other property ids
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Taking and clearing the flags in one locked step keeps bits that another thread sets
            // in the meantime for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener adapterJavaLangObjectOnClickListenerItem = null;
        com.torbelor.psmaster.face.TemplateEditPageApplyItem item = mItem;


        // The 0x3 mask covers the item bit and the full-rebind bit, so either one reapplies the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item::onApplyClick
                    android.view.View.OnClickListener adapterJavaLangObjectOnClickListenerItem1 = (((mItemOnApplyClickAndroidViewViewOnClickListener == null) ? (mItemOnApplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnApplyClickAndroidViewViewOnClickListener).setValue(item));


                    adapterJavaLangObjectOnClickListenerItem = adapterJavaLangObjectOnClickListenerItem1;
                }


        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null, which happens when the item is null, removes the previous listener.
            this.mboundView1.setOnClickListener(adapterJavaLangObjectOnClickListenerItem);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.face.TemplateEditPageApplyItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.face.TemplateEditPageApplyItem value) {
            this.value = value;
            // A null item yields no listener at all, rather than one that would call onClick on
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
