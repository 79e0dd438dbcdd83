/*
 * Abstract data-binding base for the row shown at the end of a discover list; it holds the
 * bindable NoMoreVm and passes construction arguments to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.main.DiscoverListFragment;

public abstract class ItemNoMoreBinding extends ViewDataBinding {

    @Bindable
    protected DiscoverListFragment.NoMoreVm noMoreVm;

    protected ItemNoMoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
