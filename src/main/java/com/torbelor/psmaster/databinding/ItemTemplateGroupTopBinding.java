/*
 * Declares the bindable TemplateGroupTopViewModel field that ItemTemplateGroupTopBindingImpl
 * assigns and turns into four text values.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.view.View;

public abstract class ItemTemplateGroupTopBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.doutu.TemplateGroupTopViewModel groupTopViewModel;

    protected ItemTemplateGroupTopBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
