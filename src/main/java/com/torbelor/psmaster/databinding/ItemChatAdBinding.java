/*
 * Declares the holder for the item_chat_ad layout with a bindable chat ad item. It exposes no
 * views, and a subclass implements setItem.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the chat ad item of item_chat_ad.
 */
public abstract class ItemChatAdBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem mItem;

    /**
     * No views are passed in; the subclass keeps its bound views in private fields.
     */
    protected ItemChatAdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable com.torbelor.psmaster.main.DiscoverListFragment.ChatAdItem mItem);
}
