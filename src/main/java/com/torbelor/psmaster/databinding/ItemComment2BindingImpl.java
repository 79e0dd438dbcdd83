/*
 * Binds a comment item to a row and keeps the row in step with the item's property changes.
 * setItem and the item's notifications set dirty bits: one for the whole item and one for each of
 * three tracked properties. executeBindings takes and clears the bits under the lock and reapplies
 * only the values whose mask matches. Three reused listener objects route image, like-button and
 * user-name clicks to the current item.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a comment row: image, comment text, time, like count and like state, and the gif mark.
 */
public class ItemComment2BindingImpl extends ItemComment2Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, because every view here carries a bound value.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mClickListener;
    private OnClickListenerImpl1 mClickListener1;
    private OnClickListenerImpl2 mClickListener2;

    public ItemComment2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the superclass's image, like button and badge at 1 to 3, and
        // five text views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemComment2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.torbelor.psmaster.view.ResizeDraweeView) bindings[1]
            , (com.torbelor.psmaster.view.ClickAnimationImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.commentImage.setTag(null);
        this.likeButton.setTag(null);
        this.plusOneText.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass writes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means invalidate all and 0x1 a new or wholly changed item. 0x2, 0x4 and
                // 0x8 are the single properties mapped in onChangeItem.
                mDirtyFlags = 0x10L;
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
        // Variable id 129 is the only one accepted; other ids return false.
        if (129 == variableId) {
            setItem((com.torbelor.psmaster.template.CommentView.CommentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torbelor.psmaster.template.CommentView.CommentItem item) {
        // Moves observable slot 0 to the new item, so its property notifications reach
        // onChangeItem.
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
                return onChangeItem((com.torbelor.psmaster.template.CommentView.CommentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.torbelor.psmaster.template.CommentView.CommentItem item, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other field ids set nothing and return false, so a change to an unmapped property
        // reapplies no value.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets notifications that arrive during this pass set new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.template.CommentView.CommentItem item = this.mItem;
        // Mask 0x11 matches only a new or wholly changed item, or invalidate all. For example, a
        // field 94 notification leaves dirtyFlags at 0x4, and 0x4 & 0x11 is 0. Only the like-count
        // block, with mask 0x15, runs.
        if ((dirtyFlags & 0x11L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (item != null) {
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(item);
            }
            this.commentImage.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            OnClickListenerImpl1 listener1 = null;
            if (item != null) {
                if (mClickListener1 == null) {
                    mClickListener1 = new OnClickListenerImpl1();
                }
                listener1 = mClickListener1.setValue(item);
            }
            this.likeButton.setOnClickListener(listener1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            OnClickListenerImpl2 listener2 = null;
            if (item != null) {
                if (mClickListener2 == null) {
                    mClickListener2 = new OnClickListenerImpl2();
                }
                listener2 = mClickListener2.setValue(item);
            }
            this.mboundView8.setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Defaults to 0, which is View.VISIBLE, when there is no item.
            int itemImageVisibility = 0;
            if (item != null) {
                itemImageVisibility = item.getImageVisibility();
            }
            this.commentImage.setVisibility(itemImageVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null item leaves the like button unselected.
            boolean itemLiked = false;
            if (item != null) {
                itemLiked = item.isLiked();
            }
            this.likeButton.setSelected(itemLiked);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            java.lang.String itemLikeCountText = null;
            if (item != null) {
                itemLikeCountText = item.getLikeCountText();
            }
            this.mboundView4.setText(itemLikeCountText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String itemTimeText = null;
            if (item != null) {
                itemTimeText = item.getTimeText();
            }
            this.mboundView5.setText(itemTimeText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            int itemTimeVisibility = 0;
            if (item != null) {
                itemTimeVisibility = item.getTimeVisibility();
            }
            this.mboundView5.setVisibility(itemTimeVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String itemCommentText = null;
            if (item != null) {
                // Reads through getComment(), so the text comes from the comment object the item
                // holds.
                itemCommentText = item.getComment().text();
            }
            this.mboundView6.setText(itemCommentText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            int itemTextVisibility = 0;
            if (item != null) {
                itemTextVisibility = item.getTextVisibility();
            }
            this.mboundView6.setVisibility(itemTextVisibility);
        }
        // Mask 0x19 lets a field 11 notification refresh the gif mark without touching any other
        // view.
        if ((dirtyFlags & 0x19L) != 0) {
            int itemGifMarkVisibility = 0;
            if (item != null) {
                itemGifMarkVisibility = item.getGifMarkVisibility();
            }
            this.mboundView7.setVisibility(itemGifMarkVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            java.lang.String itemCommentUserName = null;
            if (item != null) {
                // The user name goes on the same text view that gets the user click listener
                // above.
                itemCommentUserName = item.getComment().user().getName();
            }
            this.mboundView8.setText(itemCommentUserName);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.template.CommentView.CommentItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.template.CommentView.CommentItem value) {
            this.value = value;
            // Returning null for a null item makes the caller remove the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Each listener forwards the clicked view to the item held since the last rebind. The
            // three listeners differ only in the item method they call.
            this.value.onImageClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.torbelor.psmaster.template.CommentView.CommentItem value;
        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.template.CommentView.CommentItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onLikeClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private com.torbelor.psmaster.template.CommentView.CommentItem value;
        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.template.CommentView.CommentItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onUserIdClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
