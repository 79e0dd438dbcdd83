/*
 * Binds a FightTopViewModel to a row of four text labels, popular, latest, gif and most used,
 * whose only bound property is one click handler each. Each label has its own listener class,
 * which holds the view model and calls one of its click methods. Each listener instance is created
 * once and reused across rebinds. setViewModel and an all-properties notification set flag 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock and, if
 * either flag is set, rebinds all four listeners at once.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.doutu.FightTopViewModel;

public class ItemFightTopBindingImpl extends ItemFightTopBinding  {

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
	private final android.widget.TextView popularLabel;
	@NonNull
	private final android.widget.TextView latestLabel;
	@NonNull
	private final android.widget.TextView gifLabel;
	@NonNull
	private final android.widget.TextView mostUsedLabel;
	// variables
	private OnClickListenerImpl3 popularClickListener;
	private OnClickListenerImpl mostUsedClickListener;
	private OnClickListenerImpl1 gifClickListener;
	private OnClickListenerImpl2 latestClickListener;

	/**
	 * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
	 */
	private long mDirtyFlags = -1L;
	public ItemFightTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Five views: the root at index 0 and the four labels at 1 to 4, in the order cast below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ItemFightTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A single local field slot, 0, observes the view model.
		super(bindingComponent, root, 1
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.popularLabel = (android.widget.TextView) bindings[1];
		this.popularLabel.setTag(null);
		this.latestLabel = (android.widget.TextView) bindings[2];
		this.latestLabel.setTag(null);
		this.gifLabel = (android.widget.TextView) bindings[3];
		this.gifLabel.setTag(null);
		this.mostUsedLabel = (android.widget.TextView) bindings[4];
		this.mostUsedLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 passes the 0x3 mask, so a full invalidate rebinds every label.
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
		// Only variable id 99 is handled; other ids return false and change nothing.
		if (99 == variableId) {
			setViewModel((FightTopViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable FightTopViewModel ViewModel) {
		// Registers slot 0 on the new view model so its change notifications reach onFieldChange.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(99);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModel((FightTopViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModel(FightTopViewModel ViewModel, int fieldId) {
		// Only field id 0, meaning all properties, is acted on; no single property is bound, so
		// any other id returns false and triggers no rebind.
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
		com.torbelor.psmaster.doutu.FightTopViewModel viewModel = this.viewModel;
		OnClickListenerImpl viewModelOnMostUsedClickViewModel = null;
		OnClickListenerImpl1 viewModelOnGifClickViewModel = null;
		OnClickListenerImpl2 viewModelOnLatestClickViewModel = null;
		OnClickListenerImpl3 viewModelOnPopularClickViewModel = null;

		// Both masks are 0x3, covering the view-model flag and the invalidate flag; e.g. after
		// setViewModel on a fresh binding the flags are 0x2 | 0x1 = 0x3.
		if ((dirtyFlags & 0x3L) != 0) {



				// With a null view model all four listener locals stay null, so all four labels
				// lose click handling.
				if (viewModel != null) {
					// read viewModel::onMostUsedClick
					viewModelOnMostUsedClickViewModel = ((mostUsedClickListener == null) ? (mostUsedClickListener = new OnClickListenerImpl()) : mostUsedClickListener).setViewModel(viewModel);
					// read viewModel::onGifClick
					viewModelOnGifClickViewModel = ((gifClickListener == null) ? (gifClickListener = new OnClickListenerImpl1()) : gifClickListener).setViewModel(viewModel);
					// read viewModel::onLatestClick
					viewModelOnLatestClickViewModel = ((latestClickListener == null) ? (latestClickListener = new OnClickListenerImpl2()) : latestClickListener).setViewModel(viewModel);
					// read viewModel::onPopularClick
					viewModelOnPopularClickViewModel = ((popularClickListener == null) ? (popularClickListener = new OnClickListenerImpl3()) : popularClickListener).setViewModel(viewModel);
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Label order differs from class numbering: popular is Impl3, latest Impl2, gif Impl1
			// and most used OnClickListenerImpl.
			this.popularLabel.setOnClickListener(viewModelOnPopularClickViewModel);
			this.latestLabel.setOnClickListener(viewModelOnLatestClickViewModel);
			this.gifLabel.setOnClickListener(viewModelOnGifClickViewModel);
			this.mostUsedLabel.setOnClickListener(viewModelOnMostUsedClickViewModel);
		}
	}
	// callback impls
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private FightTopViewModel value;
		public OnClickListenerImpl setViewModel(FightTopViewModel value) {
			this.value = value;
			// Returns null for a null view model so a null listener is set rather than one that
			// would dereference null when clicked.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onMostUsedClick(view); 
		}
	}
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		/**
		 * Forwards to onGifClick and is bound to gifLabel.
		 */
		private FightTopViewModel value;
		/**
		 * Same contract as the other listener setters: the cached instance is reused, only its
		 * reference changes, and a null argument yields null.
		 */
		public OnClickListenerImpl1 setViewModel(FightTopViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onGifClick(view); 
		}
	}
	public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
		/**
		 * Forwards to onLatestClick and is bound to latestLabel.
		 */
		private FightTopViewModel value;
		public OnClickListenerImpl2 setViewModel(FightTopViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onLatestClick(view); 
		}
	}
	public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
		/**
		 * Forwards to onPopularClick and is bound to popularLabel.
		 */
		private FightTopViewModel value;
		public OnClickListenerImpl3 setViewModel(FightTopViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onPopularClick(view); 
		}
	}
	// dirty flag
	/* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): invalidateAll
	flag mapping end*/
}
