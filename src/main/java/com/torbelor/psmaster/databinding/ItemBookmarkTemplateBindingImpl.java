/*
 * Wires a bookmarked template card's root frame to its template item's click handler.
 * setTemplateItem and the item's own change notifications set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the lock and sets or removes the
 * click listener. One OnClickListenerImpl is created lazily and reused, with its target item
 * swapped on each rebind.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a bookmarked template card: a click on the card selects the template. The item loads the thumbnail itself.
 */
public class ItemBookmarkTemplateBindingImpl extends ItemBookmarkTemplateBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail is looked up by id, as slot 1; slot 0 is the root frame.
        sViewsWithIds.put(R.id.thumbnail, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemBookmarkTemplateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame and the thumbnail passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBookmarkTemplateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.torbelor.psmaster.view.ResizeDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit, so the first pass sets the listener state even with
        // no item yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all and 0x1 means the item was replaced or changed.
                // executeBindings checks both bits with mask 0x3.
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
        // Variable id 129 is the only id this layout accepts. Any other id returns false and
        // leaves the binding unchanged.
        if (129 == variableId) {
            setTemplateItem((com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    public void setTemplateItem(@Nullable com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem templateItem) {
        // Subscribes to the new item's changes in slot 0 and replaces the old subscription, so
        // item notifications arrive at onFieldChange.
        updateRegistration(0, templateItem);
        this.templateItem = templateItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 129 changed. This is separate from the
        // rebind request that follows.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTemplateItem((com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTemplateItem(com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem templateItem, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem templateItem = this.templateItem;
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (templateItem != null) {
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(templateItem);
            }
            // With a null item the listener is null, so the card drops any listener left from an
            // earlier item.
            this.mboundView0.setOnClickListener(listener0);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.template.BookmarkTemplateView.TemplateItem value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the item that was current at the last rebind.
            this.value.onItemClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
