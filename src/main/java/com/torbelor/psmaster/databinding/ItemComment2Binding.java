/*
 * Declares the holder for a comment row layout: three public views and a bindable comment item. A
 * subclass supplies those views through the protected constructor and implements setItem. The
 * row's other bound views exist only in the subclass.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the image, like button and like badge of a comment row and the bound comment item.
 */
public abstract class ItemComment2Binding extends ViewDataBinding {
    @NonNull
    public final com.torbelor.psmaster.view.ResizeDraweeView commentImage;
    @NonNull
    public final com.torbelor.psmaster.view.ClickAnimationImageView likeButton;
    @NonNull
    public final android.widget.TextView plusOneText;

    @Bindable
    protected com.torbelor.psmaster.template.CommentView.CommentItem mItem;

    /**
     * Views are passed in, so the public fields can be final.
     */
    protected ItemComment2Binding(Object bindingComponent, View root, int localFieldCount
        , com.torbelor.psmaster.view.ResizeDraweeView commentImage
        , com.torbelor.psmaster.view.ClickAnimationImageView likeButton
        , android.widget.TextView plusOneText) {
        super(bindingComponent, root, localFieldCount);
        this.commentImage = commentImage;
        this.likeButton = likeButton;
        this.plusOneText = plusOneText;
    }

    public abstract void setItem(@Nullable com.torbelor.psmaster.template.CommentView.CommentItem mItem);
}
