/*
 * Holds the bindable DoutuTabAdViewModel that the implementing subclass reads to place an ad view;
 * the constructor only forwards to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.DoutuTabAdViewModel;

public abstract class ItemFightTabAdBinding extends ViewDataBinding {

	@Bindable
	protected DoutuTabAdViewModel viewModel;

	protected ItemFightTabAdBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
