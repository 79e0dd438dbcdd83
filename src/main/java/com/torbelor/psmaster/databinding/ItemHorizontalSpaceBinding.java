/*
 * Holds the bindable HorizontalSpaceVm for a subclass to read when binding its layout; the
 * constructor only forwards to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.HorizontalSpaceVm;

public abstract class ItemHorizontalSpaceBinding extends ViewDataBinding {

	@Bindable
	protected HorizontalSpaceVm viewModel;

	protected ItemHorizontalSpaceBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
