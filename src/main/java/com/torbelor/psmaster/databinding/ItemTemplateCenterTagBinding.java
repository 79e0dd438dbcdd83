/*
 * Holds the title TextView and the bindable TemplateCenterTitleViewModel field that
 * ItemTemplateCenterTagBindingImpl fills in its constructor and setter and reads when it binds.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemTemplateCenterTagBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @Bindable
    protected com.torbelor.psmaster.face.TemplateCenterTitleViewModel titleViewModel;

    protected ItemTemplateCenterTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes the title view found by mapBindings at index 1.
        this.titleView = titleView;
    }
}
