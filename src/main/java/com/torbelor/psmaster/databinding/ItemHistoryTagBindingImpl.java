/*
 * Binds a SearchFragment.HistoryVm to a frame layout holding one text view. The text shows the
 * view model's keyword, and a click anywhere on the frame goes to its onItemClick. setViewModel
 * and an all-properties notification set flag 0x1, and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags under the lock, then applies the text and the listener together.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.search.SearchFragment;

public class ItemHistoryTagBindingImpl extends ItemHistoryTagBinding  {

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
	private final android.widget.TextView titleText;
	// variables
	private OnClickListenerImpl clickListener;

	/**
	 * All bits are set at first; the constructor's invalidateAll narrows this to 0x2 so the first
	 * pass fills the text.
	 */
	private long mDirtyFlags = -1L;
	public ItemHistoryTagBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Two views: the root frame at index 0 and the title text at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private ItemHistoryTagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			);
		this.rootLayout = (android.widget.FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (android.widget.TextView) bindings[1];
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		// Only variable id 129 is accepted; other ids return false and leave the binding
		// unchanged.
		if (129 == variableId) {
			setViewModel((SearchFragment.HistoryVm) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable SearchFragment.HistoryVm ViewModel) {
		// Registers slot 0 on the new view model so its notifications reach onFieldChange.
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
				return onChangeViewModel((SearchFragment.HistoryVm) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(SearchFragment.HistoryVm ViewModel, int fieldId) {
		// Only field id 0, meaning all properties changed, marks the view model dirty; any other
		// id returns false, so a single-property notification does not refresh the keyword.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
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
		java.lang.String viewModelKeyword = null;
		com.torbelor.psmaster.search.SearchFragment.HistoryVm viewModel = this.viewModel;
		OnClickListenerImpl viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {



				// With a null view model the keyword and listener stay null, so the text is set
				// from null and the frame loses its click handler.
				if (viewModel != null) {
					// read viewModel.keyword
					viewModelKeyword = viewModel.getKeyword();
					// read viewModel::onItemClick
					viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setViewModel(viewModel));
				}
		}
		// Same 0x3 mask as the read block; e.g. a fresh binding given a view model has 0x2 | 0x1 =
		// 0x3 and binds both views.
		if ((dirtyFlags & 0x3L) != 0) {

			this.rootLayout.setOnClickListener(viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelKeyword);
		}
	}
	// callback impls
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private SearchFragment.HistoryVm value;
		/**
		 * Returns null for a null view model, so no listener that would dereference null gets
		 * attached; otherwise the one cached instance is reused.
		 */
		public OnClickListenerImpl setViewModel(SearchFragment.HistoryVm value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onItemClick(view); 
		}
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): invalidateAll
	flag mapping end*/
}
