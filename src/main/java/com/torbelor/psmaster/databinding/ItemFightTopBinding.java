/*
 * Holds the bindable FightTopViewModel that the implementing subclass reads to set click handlers
 * on four labels; the constructor only forwards to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.FightTopViewModel;

public abstract class ItemFightTopBinding extends ViewDataBinding {

	@Bindable
	protected FightTopViewModel viewModel;

	protected ItemFightTopBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
