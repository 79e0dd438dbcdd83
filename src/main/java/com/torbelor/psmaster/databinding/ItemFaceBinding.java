/*
 * Abstract binding for a face item that holds the bindable FaceVm, which ItemFaceBindingImpl sets
 * and reads when binding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.FaceVm;

public abstract class ItemFaceBinding extends ViewDataBinding {

    protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    protected FaceVm viewModel;

}
