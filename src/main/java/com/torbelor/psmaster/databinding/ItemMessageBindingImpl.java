/*
 * Concrete binding for a message row: it collects eight views from the root, keeps a bit set of
 * pending changes, and on rebind copies the message item's texts, visibilities, image URLs and
 * click handler into them. Setting the item, or a whole-object change notification from it, marks
 * bit 0x1; invalidateAll marks bit 0x2, and both schedule a rebind. executeBindings takes and
 * clears those bits in one step, reads the item's values through null-guarded chains, then writes
 * every view. All reads and writes of the dirty bits synchronize on the binding itself.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.message.MessageView;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.LinearLayout badgeLayout;
    @NonNull
    private final android.widget.TextView countView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    private OnClickListenerImpl clickListener;

    /**
     * Starts as -1, with all bits set, so a binding is pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    public ItemMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views from the root into an array indexed 0 to 7, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdsArray));
    }
    private ItemMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, slot 0, which setMessageItem and onFieldChange use for the
        // message item.
        super(bindingComponent, root, 1
        );
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each mapped
        // view.
        this.itemLayout.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        this.badgeLayout = (android.widget.LinearLayout) bindings[5];
        this.badgeLayout.setTag(null);
        this.countView = (android.widget.TextView) bindings[6];
        this.countView.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.imageView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is the full-rebind bit, and it still passes the 0x3
                // mask in executeBindings when the item bit is clear.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, a field change or invalidateAll, means executeBindings
            // has work left.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 129 is handled; any other id returns false so the caller knows this
        // layout has no such variable, and a value that is not a MessageItem makes the cast throw.
        if (129 == variableId) {
            setMessageItem((MessageView.MessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageItem(@Nullable MessageView.MessageItem messageItem) {
        // Moves the slot 0 listener to the new item so its later notifications reach
        // onFieldChange.
        updateRegistration(0, messageItem);
        this.messageItem = messageItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 129 changed, then requests a rebind
        // that will see bit 0x1.
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; any other slot id reports no change.
                return onChangeMessageItem((MessageView.MessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageItem(MessageView.MessageItem MessageItem, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the item dirty; a notification
        // for a single property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a change arriving during this bind
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String actionTextMessageItemP = null;
        String messageItemQuoteText = null;
        String messageItemMessageContent = null;
        android.view.View.OnClickListener messageItemOpenDetailAndroidViewViewOnClickListener = null;
        String messageItemMessageUserAvatar = null;
        int messageItemCommentVisibility = 0;
        String messageItemTimeText = null;
        com.torbelor.psmaster.message.MessageView.MessageItem messageItem = this.messageItem;
        int messageItemReplyTextVisibility = 0;
        com.torbelor.model.message.Message messageItemMessage = null;
        String messageItemMessageUserName = null;
        com.torbelor.model.account.User messageItemMessageUser = null;

        // 0x3 covers both the item bit and the full-rebind bit, so either one re-reads every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null or 0, so texts are cleared, images get a
                // null URL and both visibilities become 0, which is View.VISIBLE.
                if (messageItem != null) {
                    // read messageItem.quoteText
                    messageItemQuoteText = messageItem.getQuoteText();
                    // read messageItem.actionText
                    actionTextMessageItemP = messageItem.getActionText();
                    // read messageItem.message
                    messageItemMessage = messageItem.getMessage();
                    // read messageItem.commentVisibility
                    messageItemCommentVisibility = messageItem.getCommentVisibility();
                    // read messageItem.timeText
                    messageItemTimeText = messageItem.getTimeText();
                    // read messageItem.replyTextVisibility
                    messageItemReplyTextVisibility = messageItem.getReplyTextVisibility();
                }


                // One OnClickListenerImpl is created lazily and reused across binds; setValue
                // points it at the current item and returns it.
                if (messageItem != null) {
                    // read messageItem::openDetail
                    messageItemOpenDetailAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(messageItem));
                }


                // Each level is read only when the level above is non-null, so a missing message
                // or user leaves the dependent texts and URLs null.
                if (messageItemMessage != null) {
                    // read messageItem.message.user
                    messageItemMessageUser = messageItemMessage.getUser();
                    // read messageItem.message.content
                    messageItemMessageContent = messageItemMessage.getContent();
                }


                if (messageItemMessageUser != null) {
                    // read messageItem.message.user.avatar
                    messageItemMessageUserAvatar = messageItemMessageUser.getAvatar();
                    // read messageItem.message.user.name
                    messageItemMessageUserName = messageItemMessageUser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the listener is null here, which removes the row's click handler.
            this.itemLayout.setOnClickListener(messageItemOpenDetailAndroidViewViewOnClickListener);
            DataBindingAdapters.loadImageUrl(this.avatarView, messageItemMessageUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, messageItemMessageUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, actionTextMessageItemP);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, messageItemTimeText);
            this.badgeLayout.setVisibility(messageItemCommentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, messageItemQuoteText);
            this.imageView.setVisibility(messageItemReplyTextVisibility);
            // imageView is written twice per pass: its visibility from replyTextVisibility, then a
            // URL from the message content through DataBindingAdapters.loadImageUrl.
            DataBindingAdapters.loadImageUrl(this.imageView, messageItemMessageContent);
        }
    }

    /**
     * Click listener that forwards each click to the item it was last given.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MessageView.MessageItem value;
        /**
         * Returns null for a null item, so the row gets no listener rather than one that would
         * call openDetail on null.
         */
        public OnClickListenerImpl setValue(MessageView.MessageItem value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because executeBindings attaches this listener only after
            // setValue with a non-null item.
            this.value.openDetail(view); 
        }
    }
        /* flag mapping
        flag 0 (0x1L): messageItem
        flag 1 (0x2L): null
        flag mapping end*/


}
