/*
 * Binds a FightTemplateViewModel to a square thumbnail item: the view model's item width sets both
 * the width and the height of thumbView, and clicks on the root frame go to the view model's
 * onClick. setViewModel registers no observer and onFieldChange always returns false, so the views
 * refresh only when setViewModel or invalidateAll runs. executeBindings copies and clears
 * mDirtyFlags under the lock, then applies the listener, width and height together.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.doutu.FightTemplateViewModel;

public class ItemFightTemplateBindingImpl extends ItemFightTemplateBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps the play button and progress bar ids to binding slots 2 and 3 so mapBindings can
		// find them. The root at 0 and thumbView at 1 are found through their binding tags, which
		// the constructor then clears.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.btn_play, 2);
		sViewsWithIds.put(R.id.download_progress_bar, 3);
	}
	// views
	@NonNull
	private final android.widget.FrameLayout rootLayout;
	// variables
	private OnClickListenerImpl clickListener;

	private long mDirtyFlags = -1L;
	public ItemFightTemplateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots are collected, and their order fixes the casts in the private constructor,
		// where slot 1 is thumbView rather than slot 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ItemFightTemplateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local field slots, matching setViewModel, which makes no updateRegistration call.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ProgressBar) bindings[3]
			, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
			);
		this.rootLayout = (android.widget.FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.thumbView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Flag 0x2 is this class's invalidate-all bit; it passes the 0x3 mask in
				// executeBindings.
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
		// Only variable id 83 is accepted; other ids return false with no change.
		if (83 == variableId) {
			setViewModel((FightTemplateViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable FightTemplateViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(83);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable is registered, so every notification is ignored here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelItemWidth = 0;
		com.torbelor.psmaster.doutu.FightTemplateViewModel viewModel = this.viewModel;
		OnClickListenerImpl viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {



				// With a null view model the width stays 0 and the listener stays null, so both
				// size setters receive 0 and the root loses its click handler.
				if (viewModel != null) {
					// read viewModel.itemWidth
					viewModelItemWidth = viewModel.getItemWidth();
					// read viewModel::onClick
					viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setViewModel(viewModel));
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			this.rootLayout.setOnClickListener(viewModelOnClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
			// Width and height both take itemWidth, which keeps the thumbnail square; e.g. an
			// itemWidth of 300 gives a 300 by 300 thumbView.
			com.torbelor.buguabase.DataBindingAdapters.setLayoutWidth(this.thumbView, viewModelItemWidth);
			com.torbelor.buguabase.DataBindingAdapters.setLayoutHeight(this.thumbView, viewModelItemWidth);
		}
	}
	// callback impls
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private FightTemplateViewModel value;
		/**
		 * Returns null for a null view model so a null listener is set rather than one whose
		 * onClick would dereference null.
		 */
		public OnClickListenerImpl setViewModel(FightTemplateViewModel value) {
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
		flag 1 (0x2L): invalidateAll
	flag mapping end*/
}
