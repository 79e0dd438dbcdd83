/*
 * Base binding type for a class tag row in the template center; it exposes the titleView TextView
 * and holds the bindable TemplateCenterTitleViewModel for its implementation to bind.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torbelor.psmaster.face.TemplateCenterTitleViewModel;

public abstract class ItemTemplateCenterClassTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    protected TemplateCenterTitleViewModel mViewModel;
    /**
     * Stores the TextView it is given and does no lookup of its own.
     */
    protected ItemTemplateCenterClassTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
