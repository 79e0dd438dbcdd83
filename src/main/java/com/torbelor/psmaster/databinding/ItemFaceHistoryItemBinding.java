/*
 * Abstract binding for a face-history grid item that holds the bindable
 * LocalFaceHistoryItemViewModel, which ItemFaceHistoryItemBindingImpl observes and binds.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.model.template.LocalFaceHistoryItemViewModel;

public abstract class ItemFaceHistoryItemBinding extends ViewDataBinding {

    protected ItemFaceHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected LocalFaceHistoryItemViewModel viewModel;

}
