/*
 * Abstract data-binding base for an ad row; it holds the bindable PBBSAdViewModel and passes
 * construction arguments to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.ads.PBBSAdViewModel;

public abstract class ItemPBbsAdBinding extends ViewDataBinding {

    @Bindable
    protected PBBSAdViewModel adViewModel;

    protected ItemPBbsAdBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
