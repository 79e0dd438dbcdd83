/*
 * Binds an ImageToolbar.IconItem to a LinearLayout that holds a TextView. The item's icon resource
 * is applied to the text view through DataBindingAdapters.setTextIcon, its title resource becomes
 * the text, and clicks on the layout call the item's onIconClick. setIconItem, or setVariable with
 * id 129, observes the item in slot 0 and requests a rebind. A whole-object change on the item
 * re-marks bit 0 through onFieldChange. executeBindings does all reads and view updates in one
 * pass, reusing a single click listener.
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

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.ImageToolbar;

public class ItemIconBindingImpl extends ItemIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Created on the first bind with a non-null item and reused afterwards, with only its target
     * item replaced.
     */
    private OnClickListenerImpl mAndroidViewViewOnClickListener;

    // bit 0: bound variable changed, bit 1: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the LinearLayout root at index 0 and the TextView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // One local field slot, filled by setIconItem to observe the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = ((LinearLayout) bindings[0]) ;
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]) ;
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 1 alone, so the first pass binds fully even before an item is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setIconItem((ImageToolbar.IconItem) variable);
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
        switch (localFieldId) {
            case 0 :
                return onChangeIconItem((ImageToolbar.IconItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconItem(ImageToolbar.IconItem IconItem, int fieldId) {
        // Only a change reported for all properties sets bit 0. Notifications for a single
        // property id are ignored.
        if (fieldId == com.torbelor.psmaster.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setIconItem(@Nullable ImageToolbar.IconItem IconItem) {
        // Makes slot 0 observe this item before it is stored, so whole-object changes from it
        // trigger onFieldChange.
        updateRegistration(0, IconItem);
        this.mIconItem = IconItem;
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
        int iconItemTitleRes = 0;
        int iconItemIconRes = 0;
        ImageToolbar.IconItem iconItem = mIconItem;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // Either bit triggers the reads. With a null item, both resource ids stay 0 and the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (iconItem != null) {
                    androidViewViewOnClickListener = (((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAndroidViewViewOnClickListener).setValue(iconItem));
                    // read iconItem.titleRes
                    iconItemTitleRes = iconItem.getTitleRes();
                    // read iconItem.iconRes
                    iconItemIconRes = iconItem.getIconRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Clicks are taken on the whole LinearLayout, while the text view only shows icon and
            // title.
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
            // Both values passed here are resource ids rather than text or drawables; with a null
            // item both are passed as 0.
            DataBindingAdapters.setTextIcon(this.mboundView1, iconItemIconRes);
            this.mboundView1.setText(iconItemTitleRes);
        }
    }

    // Forwards clicks to the bound icon item
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ImageToolbar.IconItem value;
        public OnClickListenerImpl setValue(ImageToolbar.IconItem value) {
            this.value = value;
            // A null item yields null, so no listener is installed that would call onIconClick on
            // a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onIconClick(view); 
        }
    }
}
