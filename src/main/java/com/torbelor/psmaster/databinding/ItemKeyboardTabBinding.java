/*
 * Abstract base binding that holds the bindable KeyboardTabViewModel, which the implementing
 * subclass stores and reads, and passes the root view and observed-field count to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.KeyboardTabViewModel;

public abstract class ItemKeyboardTabBinding extends ViewDataBinding {
    @Bindable
    protected KeyboardTabViewModel viewModel;

    protected ItemKeyboardTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
