/*
 * Binds one chat ad item to a banner. The image view gets the ad picture and an ad click handler,
 * and the close button gets a dismiss handler. setItem and the item's change notifications set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and applies all three values. Two listener objects, one per button, are made lazily and
 * reused, each holding the current item.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a banner chat ad: its image opens the ad, the close button dismisses it.
 */
public class ItemChatAdBindingImpl extends ItemChatAdBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, because all three views carry bound values and mapping finds each one
     * for its slot without ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mClickListener;
    private OnClickListenerImpl1 mClickListener1;

    public ItemChatAdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame, the image and the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatAdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes no views; the three views are kept privately in this class.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags once mapping has used them to find the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass runs even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate all and 0x1 is a new or changed item. Every block in
                // executeBindings tests both bits with 0x3.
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
        // Only variable id 129 is accepted; any other id returns false.
        if (129 == variableId) {
            setItem((com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem item) {
        // Re-points observable slot 0 at the new item, so its notifications land in onChangeItem.
        updateRegistration(0, item);
        this.mItem = item;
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
                return onChangeItem((com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem item, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave no dirty bit, since no bound value here is tied to a single
        // property.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives while bindings run
            // sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (item != null) {
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(item);
            }
            // A null item leaves the image without a click listener.
            this.mboundView1.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl1 listener1 = null;
            if (item != null) {
                if (mClickListener1 == null) {
                    mClickListener1 = new OnClickListenerImpl1();
                }
                listener1 = mClickListener1.setValue(item);
            }
            this.mboundView2.setOnClickListener(listener1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Stays null when there is no item, and that null is still passed to the loader.
            java.lang.String itemImageUri = null;
            if (item != null) {
                itemImageUri = item.getImageUri();
            }
            // The image is loaded through the app's DataBindingAdapters helper rather than set
            // directly.
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.mboundView1, itemImageUri);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates to the item captured at the last rebind and hands it the clicked image
            // view.
            this.value.onAdClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The close button forwards to onCloseClick on the same item.
            this.value.onCloseClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
