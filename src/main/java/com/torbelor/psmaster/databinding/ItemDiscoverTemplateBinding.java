/*
 * Declares the template-card binding type that exposes one bindable
 * DiscoverListFragment.AdViewModel field, passing construction straight to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.main.DiscoverListFragment;

public abstract class ItemDiscoverTemplateBinding extends ViewDataBinding {

    @Bindable
        protected DiscoverListFragment.AdViewModel mAdViewModel;
    
        protected ItemDiscoverTemplateBinding(Object bindingComponent,
                             View root,
                int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
        }
