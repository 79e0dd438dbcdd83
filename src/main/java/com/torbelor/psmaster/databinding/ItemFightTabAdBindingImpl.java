/*
 * Binds a DoutuTabAdViewModel to a frame layout holding a RoundCornerFrameLayout, whose content
 * becomes the view model's ad view. setViewModel and change notifications set bits in mDirtyFlags
 * and request a rebind. executeBindings copies and clears the bits and, for any of them, passes
 * the current ad view to DataBindingAdapters.setChildView.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.doutu.DoutuTabAdViewModel;

public class ItemFightTabAdBindingImpl extends ItemFightTabAdBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final android.widget.FrameLayout rootLayout;
	@NonNull
	private final com.torbelor.psmaster.view.RoundCornerFrameLayout adContainer;

	/**
	 * All bits start set; the constructor's invalidateAll narrows them to 0x4 so the first pass
	 * binds the ad view.
	 */
	private long mDirtyFlags = -1L;
	public ItemFightTabAdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Two views are collected, the root at index 0 and the ad container at 1; no id table is
		// needed.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ItemFightTabAdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			);
		this.rootLayout = (android.widget.FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.adContainer = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[1];
		this.adContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 129 is handled; any other id returns false and changes nothing.
		if (129 == variableId) {
			setViewModel((DoutuTabAdViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable DoutuTabAdViewModel ViewModel) {
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(129);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((DoutuTabAdViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(DoutuTabAdViewModel ViewModel, int fieldId) {
		// Field id 0 (all properties) sets 0x1 and field 50 sets 0x2. Both pass the same 0x7
		// check, so either one makes the ad view be read again. Other ids return false and request
		// no rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 50) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View viewModelAdView = null;
		com.torbelor.psmaster.doutu.DoutuTabAdViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x7L) != 0) {



				// With a null view model the ad view stays null, and null is what setChildView
				// receives.
				if (viewModel != null) {
					// read viewModel.adView
					viewModelAdView = viewModel.getAdView();
				}
		}
		// The read and the apply use the same 0x7 mask, so every nonzero dirty state rebinds the
		// container; e.g. 0x2 & 0x7 = 0x2.
		if ((dirtyFlags & 0x7L) != 0) {

			com.torbelor.psmaster.DataBindingAdapters.setChildView(this.adContainer, viewModelAdView);
		}
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): viewModel.adView
		flag 2 (0x4L): invalidateAll
	flag mapping end*/
}
