/*
 * Binds a TemplateEditPageItem to a LinearLayout holding a label TextView and a SimpleDraweeView.
 * The drawee view gets a drawable resource and an image URI from the item and forwards clicks to
 * it. Four dirty bits track changes: 0x1 is a new item or whole-object change, 0x2 the item's
 * property id 128, 0x4 its property id 148, and 0x8 a full invalidation. executeBindings takes and
 * clears them under the instance lock and applies only what each bit covers, so a change in one
 * image property re-runs just that image call.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemTemplateImageBindingImpl extends ItemTemplateImageBinding {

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
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.TextView labelView;
    /**
     * Created on the first bind with a non-null item and reused after that.
     */
    private com.torbelor.psmaster.databinding.ItemTemplateImageBindingImpl.OnClickListenerImpl clickListener;
    /**
     * invalidateAll in the constructor replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemTemplateImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // Three bound views: index 0 is the container, 1 the label and 2 the drawee view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ItemTemplateImageBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // One observable slot, local field 0, for the edit page item.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                );
        // Clears the tags mapBindings used to locate each view.
        this.imageView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches every mask in executeBindings (0x9, 0xb, 0xd and 0xf), so all values are
            // re-applied.
            mDirtyFlags = 8L;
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
        // Only variable id 129 is accepted; any other id returns false.
        if (129 == variableId) {
            setEditPageItem((com.torbelor.psmaster.face.TemplateEditPageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditPageItem(@Nullable com.torbelor.psmaster.face.TemplateEditPageItem EditPageItem) {
        // Re-registers the observer at local field 0 on the new item, or just drops it for null.
        updateRegistration(0, EditPageItem);
        this.editPageItem = EditPageItem;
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
                // Local field 0, the item, is the only observed object.
                return onEditPageItemChange((com.torbelor.psmaster.face.TemplateEditPageItem) object, fieldId);
        }
        return false;
    }
    private boolean onEditPageItemChange(com.torbelor.psmaster.face.TemplateEditPageItem EditPageItem, int fieldId) {
        // Maps notifications to bits: 0 (all properties) to 0x1, 128 to 0x2 and 148 to 0x4. Any
        // other id returns false and causes no rebind.
        switch (fieldId) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock keeps bits set mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.databinding.ItemTemplateImageBindingImpl.OnClickListenerImpl editPageItemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String editPageItemName = null;
        com.torbelor.psmaster.face.TemplateEditPageItem editPageItem = this.editPageItem;
        int editPageItemImageResource = 0;
        android.net.Uri editPageItemImageUri = null;

        // 0xf is any of the four bits; with none set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // The listener and name are refreshed for a new item or full invalidation (mask 0x9).
            // A null item leaves both null, so the image loses its listener and the label is
            // cleared.
            if (((dirtyFlags & 0x9L) != 0) && (editPageItem != null)) {
                    // read editPageItem::onClick
                if (clickListener == null) {
                    clickListener = new com.torbelor.psmaster.databinding.ItemTemplateImageBindingImpl.OnClickListenerImpl();
                }
                editPageItemOnClickAndroidViewViewOnClickListener = clickListener.setEditPage(editPageItem);
                // read editPageItem.name
                editPageItemName = editPageItem.getName();
            }
            // The URI is refreshed for 0x1, 0x4 or 0x8 (mask 0xd). Example: a property-148
            // notification sets only 0x4 and re-applies just this URI.
            if (((dirtyFlags & 0xdL) != 0) && (editPageItem != null)) {
                // read editPageItem.imageUri
                editPageItemImageUri = editPageItem.getImageUri();
            }
            // The resource is refreshed for 0x1, 0x2 or 0x8 (mask 0xb). With a null item it stays
            // 0.
            if (((dirtyFlags & 0xbL) != 0) && (editPageItem != null)) {
                // read editPageItem.imageResource
                editPageItemImageResource = editPageItem.getImageResource();
            }
        }
        // The resource is applied before the URI, so when both masks match, as on a full rebind or
        // a new item, the URI call runs last on the same view.
        if ((dirtyFlags & 0xbL) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.imageView, editPageItemImageResource);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Clicks are taken by the image itself, not by the container.
            this.imageView.setOnClickListener(editPageItemOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, editPageItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs after any resource update in the same pass.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imageView, editPageItemImageUri);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.face.TemplateEditPageItem editPage;
        public OnClickListenerImpl setEditPage(com.torbelor.psmaster.face.TemplateEditPageItem editPage) {
            this.editPage = editPage;
            // Returns null for a null item, so the image is left without a listener.
            return editPage == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the item most recently passed to setEditPage.
            editPage.onClick(arg0);
        }
    }
}
