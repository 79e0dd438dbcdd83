/*
 * Binds a FightGroupNameViewModel to a linear layout holding a name text view and two clickable
 * views, a text view and an image view. setViewModel and change notifications from the view model
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits
 * under the lock and pushes only the affected values to the views. One reused click listener sends
 * clicks from both clickable views to the view model's onClick, and the view model's visibility is
 * applied to those same two views, never to the name text.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.doutu.FightGroupNameViewModel;

public class ItemFightGroupNameBindingImpl extends ItemFightGroupNameBinding  {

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
	private final android.widget.LinearLayout rootLayout;
	@NonNull
	private final android.widget.TextView nameView;
	@NonNull
	private final android.widget.TextView addView;
	@NonNull
	private final android.widget.ImageView avatarView;
	// variables
	private OnClickListenerImpl clickListener;

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4, so the
	 * first executeBindings refreshes every view.
	 */
	private long mDirtyFlags = -1L;
	public ItemFightGroupNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects four views, indexed 0 to 3 in the order cast by the private
		// constructor; both lookup tables are null because no view is found by id.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ItemFightGroupNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field slot, number 0, is used to observe the view model through
		// updateRegistration.
		super(bindingComponent, root, 1
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameView = (android.widget.TextView) bindings[1];
		this.nameView.setTag(null);
		this.addView = (android.widget.TextView) bindings[2];
		this.addView.setTag(null);
		this.avatarView = (android.widget.ImageView) bindings[3];
		this.avatarView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, because bit 0x4 alone already passes every mask in
				// executeBindings.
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
		// Only variable id 121 is accepted; any other id changes nothing and returns false.
		if (121 == variableId) {
			setViewModel((FightGroupNameViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable FightGroupNameViewModel ViewModel) {
		// Re-registers slot 0 on the new view model so its later notifications arrive in
		// onFieldChange.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(121);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((FightGroupNameViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(FightGroupNameViewModel ViewModel, int fieldId) {
		// Field id 0 means all properties changed, so the whole view-model flag 0x1 is set; 145
		// sets only 0x2, which executeBindings uses for visibility alone. Returning true tells the
		// base class a rebind is needed.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 145) {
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
			// Copying and clearing under the lock means a change that arrives during binding sets
			// fresh bits for the next pass instead of being wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelGroupName = null;
		int viewModelVisibility = 0;
		com.torbelor.psmaster.doutu.FightGroupNameViewModel viewModel = this.viewModel;
		OnClickListenerImpl viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = null;

		// Any of the three bits triggers reading visibility; with a null view model it stays 0,
		// which is View.VISIBLE.
		if ((dirtyFlags & 0x7L) != 0) {



				if (viewModel != null) {
					// read viewModel.visibility
					viewModelVisibility = viewModel.getVisibility();
				}


				// Name and listener are read only for 0x1 or 0x4. Example: dirtyFlags 0x2 gives
				// 0x2 & 0x5 = 0, so only the visibility setters below run and the name and clicks
				// keep their current values.
				if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
					// read viewModel::onClick
					viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setViewModel(viewModel));
					// read viewModel.groupName
					viewModelGroupName = viewModel.getGroupName();
				}
		}
		if ((dirtyFlags & 0x5L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelGroupName);
			// Both views share one listener instance; it is null when the view model is null,
			// which removes click handling from both.
			this.addView.setOnClickListener(viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
			this.avatarView.setOnClickListener(viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.addView.setVisibility(viewModelVisibility);
			this.avatarView.setVisibility(viewModelVisibility);
		}
	}
	// callback impls
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private FightGroupNameViewModel value;
		/**
		 * Returns null for a null view model so a null listener is set rather than one whose
		 * onClick would dereference null.
		 */
		public OnClickListenerImpl setViewModel(FightGroupNameViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onClick(view); 
		}
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): viewModel.visibility
		flag 2 (0x4L): invalidateAll
	flag mapping end*/
}
