/*
 * Carries the bindable TemplateCenterTemplateViewModel field that
 * ItemTemplateCenterTemplateBindingImpl sets and reads; the layout's views are held by that
 * subclass.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class ItemTemplateCenterTemplateBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.face.TemplateCenterTemplateViewModel templateViewModel;

    protected ItemTemplateCenterTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
