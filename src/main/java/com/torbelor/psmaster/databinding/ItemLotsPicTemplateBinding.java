/*
 * Abstract base binding holding the bindable LotsPicItemViewModel, which the implementing subclass
 * sets and binds, and forwarding the root view and observed-field count to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.LotsPicItemViewModel;

public abstract class ItemLotsPicTemplateBinding extends ViewDataBinding {
    @Bindable
    protected LotsPicItemViewModel viewModel;

    protected ItemLotsPicTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
