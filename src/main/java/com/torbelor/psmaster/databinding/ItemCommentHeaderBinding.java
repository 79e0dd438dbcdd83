/*
 * Declares the binding type for a comment header row. It keeps the bound CommentHeader in mHeader
 * and leaves setHeader abstract, so callers can hold this type while ItemCommentHeaderBindingImpl
 * updates the views.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the comment list header item of item_comment_header.
 */
public abstract class ItemCommentHeaderBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.template.vm.CommentHeader mHeader;

    protected ItemCommentHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implemented by ItemCommentHeaderBindingImpl, which also observes the header it receives.
     */
    public abstract void setHeader(@Nullable com.torbelor.psmaster.template.vm.CommentHeader mHeader);
}
