/*
 * Abstract base binding holding the bindable LocalFaceTemplateItemViewModel, which its
 * implementing subclass sets and binds, and forwarding the root view and observed-field count to
 * ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.model.template.LocalFaceTemplateItemViewModel;

public abstract class ItemLocalFaceTemplateBinding extends ViewDataBinding {
    @Bindable
    protected LocalFaceTemplateItemViewModel viewModel;

    protected ItemLocalFaceTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
