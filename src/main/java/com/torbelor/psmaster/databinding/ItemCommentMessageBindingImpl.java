/*
 * Binds a CommentMessageItem onto a comment row made of a FrameLayout root, an avatar image view
 * and four text views for username, content, creation time and count. Setting the item, or a
 * change the item reports, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the lock, reads values from the item and its comment's user,
 * and pushes only the groups whose bits are set. One reused OnClickListenerImpl forwards clicks on
 * the root to the item's onItemClick.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.account.User;
import com.torbelor.model.message.CommentMessage;
import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.message.CommentMessageView;

public class ItemCommentMessageBindingImpl extends ItemCommentMessageBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // listeners
    private OnClickListenerImpl mItemOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first pass rebinds every view.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's six bound views into an array indexed 0 to 5, and the
        // private constructor casts them in that order into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the item, registered in
        // setItem.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no item data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing still reaches both update blocks, because 0x4
                // is inside both the 0x7 and the 0x5 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x2 bit from a single property
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (129 == variableId) {
            setItem((CommentMessageView.CommentMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CommentMessageView.CommentMessageItem Item) {
        // Registering the item in local slot 0 routes its change callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as replaced, which passes both the 0x5 and the 0x7 tests, so
            // text, image, listener and background are all refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CommentMessageView.CommentMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole item changed and sets bit 0x1; fieldId 106 sets only bit 0x2,
     * which refreshes the background without touching text, image or listener; any other id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeItem(CommentMessageView.CommentMessageItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during binding sets
            // fresh bits that a later pass picks up, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentMessageView.CommentMessageItem item = mItem;
        int itemBackgroundResource = 0;
        OnClickListenerImpl itemOnClickListener = null;
        String itemCountText = null;
        String itemCreatedAtText = null;
        String itemCommentContent = null;
        String itemCommentUserAvatar = null;
        String itemCommentUserUsername = null;

        // 0x7 covers every bit; a lone property-106 change gives 0x2, which passes here but fails
        // the 0x5 test below, so only the background resource is read and applied.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    CommentMessage itemComment = null;
                    // With a null item every value keeps its default (null listener and strings,
                    // background 0), and the later blocks still push those defaults to the views.
                    if (item != null) {
                        OnClickListenerImpl listener = mItemOnClickListener;
                        if (listener == null) {
                            listener = new OnClickListenerImpl();
                            mItemOnClickListener = listener;
                        }
                        // setValue returns null for a null item, else this same listener, now
                        // pointing at the current item.
                        itemOnClickListener = listener.setValue(item);
                        itemCountText = item.getCountText();
                        itemCreatedAtText = item.getCreatedAtText();
                        itemCommentContent = item.getCommentContent();
                        itemComment = item.getComment();
                    }

                    User itemCommentUser = null;
                    // Comment and user are read one step at a time, so a missing comment or user
                    // leaves avatar and username null instead of throwing.
                    if (itemComment != null) {
                        itemCommentUser = itemComment.getUser();
                    }
                    if (itemCommentUser != null) {
                        itemCommentUserAvatar = itemCommentUser.getAvatar();
                        itemCommentUserUsername = itemCommentUser.getName();
                    }
                }

                // Read outside the 0x5 block so that a 0x2-only change still fetches the current
                // background resource.
                if (item != null) {
                    itemBackgroundResource = item.getBackgroundResource();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A null listener clears any click listener set on an earlier pass.
                this.mboundView0.setOnClickListener(itemOnClickListener);
                DataBindingAdapters.setImageUrl(this.mboundView1, itemCommentUserAvatar);
                TextViewBindingAdapter.setText(this.mboundView2, itemCommentUserUsername);
                TextViewBindingAdapter.setText(this.mboundView3, itemCommentContent);
                TextViewBindingAdapter.setText(this.mboundView4, itemCreatedAtText);
                TextViewBindingAdapter.setText(this.mboundView5, itemCountText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource(this.mboundView0, itemBackgroundResource);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CommentMessageView.CommentMessageItem value;
        /**
         * Retargets the shared listener and returns null for a null item, so a null item never
         * installs a listener whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(CommentMessageView.CommentMessageItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onItemClick(arg0);
        }
    }
    // flag mapping
        // 0: item
        // 1: item property 106
        // 2: invalidate all
}
