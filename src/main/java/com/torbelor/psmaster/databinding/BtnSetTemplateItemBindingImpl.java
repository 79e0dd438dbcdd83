/*
 * Binds an observable TemplateEditPageItem to a clickable layout holding an image and a label.
 * Unlike the card bindings, it registers the item as observed field 0, so onItemChanged maps item
 * property ids to separate dirty bits and executeBindings refreshes only the views those bits
 * select. The bits are 0x1 for a new item or all properties, 0x2 for property 128, 0x4 for
 * property 148 and 0x8 for a full rebind. setItem, onFieldChange and invalidateAll only set bits
 * and request a rebind; executeBindings is where the views change.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.face.TemplateEditPageItem;

public class BtnSetTemplateItemBindingImpl extends BtnSetTemplateItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all three slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.torbelor.psmaster.databinding.BtnSetTemplateItemBindingImpl.OnClickListenerImpl mAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BtnSetTemplateItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 3 slots: 0 is the clickable layout, 1 the image and 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BtnSetTemplateItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable object: the item registered as local field 0 in setItem.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests (0x9, 0xb and 0xd). A full
                // rebind therefore refreshes the listener, the name, the image resource and the
                // image Uri.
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
        // 129 is the id setItem passes to notifyPropertyChanged. Other ids return false, and a
        // value of another type fails at the cast.
        if (129 == variableId) {
            setItem((TemplateEditPageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TemplateEditPageItem Item) {
        // Registers this item as observed local field 0, so its property changes arrive through
        // onFieldChange. This must happen before the flags are set so that changes to the new item
        // are tracked from the start.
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
        // Local field 0 is the only registered object; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((TemplateEditPageItem) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(TemplateEditPageItem Item, int fieldId) {
        switch (fieldId) {
            // Property id 0 stands for all properties. It sets bit 0x1, which lies in all three
            // masks (0x9, 0xb, 0xd), so every view is refreshed, as for a new item.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 128: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 148: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other property id returns false, so it causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared together under the lock, so a change reported during this pass
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Uri itemImagePath = null;
        com.torbelor.psmaster.databinding.BtnSetTemplateItemBindingImpl.OnClickListenerImpl itemOnClickAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem = null;
        int itemImageResource = 0;
        java.lang.String itemName = null;
        // Read once, so one pass uses one item even if setItem runs meanwhile.
        com.torbelor.psmaster.face.TemplateEditPageItem item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0x9 (new item or full rebind) refreshes the listener and name. 0xd adds bit
                // 0x4, so field 148 reloads only the image. 0xb adds bit 0x2, so field 128 updates
                // only the image resource.
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    itemOnClickAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem = (mAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem == null) ? new OnClickListenerImpl() : mAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem;
                    mAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem = itemOnClickAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem.setValue(item);
                    itemName = item.getName();
                }
                if ((dirtyFlags & 0xdL) != 0 && item != null) {
                    itemImagePath = item.getImageUri();
                }
                if ((dirtyFlags & 0xbL) != 0 && item != null) {
                    itemImageResource = item.getImageResource();
                }
        }
        // With a null item the image resource becomes 0, the image gets a null Uri, and the name and
        // listener become null.
        if ((dirtyFlags & 0xbL) != 0) {
            // When both image bits are dirty, as on a new item, the resource is applied first and
            // the Uri second, so the Uri call is the last to touch the image.
            DataBindingAdapters.setImageResource(this.image, itemImageResource);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageUri(this.image, itemImagePath);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The click listener goes on the top layout, so a tap anywhere on the item reaches the
            // item's onClick.
            this.mboundView0.setOnClickListener(itemOnClickAndroidDatabindingPsmasterFaceTemplateEditPageItemOnClickAndroidViewViewItem);
            TextViewBindingAdapter.setText(this.label, itemName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateEditPageItem value;
        public OnClickListenerImpl setValue(TemplateEditPageItem value) {
            this.value = value;
            // Returns null for a null item so no listener is attached; otherwise it returns this
            // for the cache field.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
                // Forwards the tapped view to the item. value is non-null whenever this listener
                // is attached, because setValue returns null otherwise.
                this.value.onClick(arg0); 
        }
    }
}
