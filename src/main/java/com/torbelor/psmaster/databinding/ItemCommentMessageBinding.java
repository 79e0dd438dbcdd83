package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.message.CommentMessageView;

/**
 * Holds the comment message item of item_comment_message; the Impl subclass keeps the views itself.
 */
public abstract class ItemCommentMessageBinding extends ViewDataBinding {
    @Bindable
    protected CommentMessageView.CommentMessageItem mItem;

    protected ItemCommentMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
