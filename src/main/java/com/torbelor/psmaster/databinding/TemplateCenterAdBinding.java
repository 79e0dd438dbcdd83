/*
 * Holds the bindable TemplateCenterAdVM for the ad card binding; unlike the page bindings it
 * declares no abstract setViewModel, so the setter exists only on TemplateCenterAdBindingImpl.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.ads.TemplateCenterAdVM;

public abstract class TemplateCenterAdBinding extends ViewDataBinding {
    @Bindable
    protected TemplateCenterAdVM mViewModel;

    protected TemplateCenterAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
