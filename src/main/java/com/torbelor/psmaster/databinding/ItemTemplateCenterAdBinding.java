/*
 * Base binding type for an ad cell in the template center; it holds the bindable
 * TemplateCenterAdViewModel that its implementation observes for size and ad content.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.ads.TemplateCenterAdViewModel;

public abstract class ItemTemplateCenterAdBinding extends ViewDataBinding {
    @Bindable
    protected TemplateCenterAdViewModel mViewModel;
    protected ItemTemplateCenterAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
