/*
 * Declares the spacer binding type that exposes one bindable ItemSpaceViewModel field, passing
 * construction straight to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.ItemSpaceViewModel;

public abstract class ItemDoutuSpaceBinding extends ViewDataBinding {

    @Bindable
        protected ItemSpaceViewModel mSpaceViewModel;
    
        protected ItemDoutuSpaceBinding(Object bindingComponent,
                             View root,
                int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
        }
