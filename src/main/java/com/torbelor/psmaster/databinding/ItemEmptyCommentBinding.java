/*
 * Abstract binding for an empty-comment row that holds the bindable EmptyItem view model, which
 * ItemEmptyCommentBindingImpl writes in setViewModel and reads when binding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.template.vm.EmptyItem;

public abstract class ItemEmptyCommentBinding extends ViewDataBinding {

    protected ItemEmptyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected EmptyItem viewModel;

}
