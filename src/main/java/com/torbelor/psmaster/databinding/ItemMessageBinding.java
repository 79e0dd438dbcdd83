/*
 * Abstract data-binding base for a message row: it holds the bindable message item and passes the
 * binding component, root view and observed-field count up to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.message.MessageView;

public abstract class ItemMessageBinding extends ViewDataBinding {

    @Bindable
    protected MessageView.MessageItem messageItem;

    protected ItemMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
