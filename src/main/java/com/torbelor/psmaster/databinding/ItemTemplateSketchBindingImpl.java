/*
 * Keeps a FrameLayout root and a Fresco image view in step with one sketch item. The setter and
 * the item's property notices only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then re-applies only the view properties whose
 * bits are set. The item is observed in local slot 0, so the changes it reports come back through
 * onFieldChange.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds the sketch header of the template edit page: the sketch image, pushed down by the item's paddingTop (property 154) to make room for the keyboard.
 */
public class ItemTemplateSketchBindingImpl extends ItemTemplateSketchBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemTemplateSketchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 bound views: index 0 is the root frame and index 1 is the
        // sketch image handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTemplateSketchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, which setSketchItem fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags were only needed to find the views, so they are cleared once the views
        // are mapped.
        this.mboundView0.setTag(null);
        this.sketchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks tested in executeBindings, 0x7 and 0x5, so it
                // forces padding and image to be applied. Assigning instead of OR-ing loses
                // nothing, because 0x4 already selects every block.
                mDirtyFlags = 0x4L;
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
        // Only variable id 129 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (129 == variableId) {
            setSketchItem((com.torbelor.psmaster.face.TemplateEditPageSketchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    public void setSketchItem(@Nullable com.torbelor.psmaster.face.TemplateEditPageSketchItem sketchItem) {
        // Moves the change observer from the previous item to the new one; with null the old item
        // is just unregistered.
        updateRegistration(0, sketchItem);
        this.sketchItem = sketchItem;
        synchronized(this) {
            // Bit 0x1 means a new item, and it selects both the padding block and the image block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSketchItem((com.torbelor.psmaster.face.TemplateEditPageSketchItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSketchItem(com.torbelor.psmaster.face.TemplateEditPageSketchItem sketchItem, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            // Property 154 sets only bit 0x2. That bit reaches the padding block (0x2 & 0x7 = 2)
            // but not the image block (0x2 & 0x5 = 0), so a padding change never reloads the
            // image.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property id is ignored and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change that arrives during this
        // pass sets new bits for a later pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.face.TemplateEditPageSketchItem sketchItem = this.sketchItem;
        if ((dirtyFlags & 0x7L) != 0) {
            // With no item the padding falls back to 0 rather than keeping the old value.
            int sketchItemPaddingTop = 0;
            if (sketchItem != null) {
                sketchItemPaddingTop = sketchItem.getPaddingTop();
            }
            com.torbelor.buguabase.DataBindingAdapters.setPaddingTop(this.mboundView0, sketchItemPaddingTop);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item, null is passed to setImageURI.
            android.net.Uri sketchItemImageUri = null;
            if (sketchItem != null) {
                sketchItemImageUri = sketchItem.getImageUri();
            }
            this.sketchView.setImageURI(sketchItemImageUri);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
