package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torbelor.psmaster.doutu.FightTemplateViewModel;

public abstract class ItemFightTemplateBinding extends ViewDataBinding {

	@Bindable
	protected FightTemplateViewModel viewModel;
	/**
	 * Public for direct use by callers. btnPlay and downloadProgressBar are found by id, and
	 * thumbView is the only one of the three that executeBindings updates.
	 */
	@NonNull
	public final android.widget.ImageView btnPlay;
	@NonNull
	public final android.widget.ProgressBar downloadProgressBar;
	@NonNull
	public final com.facebook.drawee.view.SimpleDraweeView thumbView;

	protected ItemFightTemplateBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView btnPlay,
		 android.widget.ProgressBar downloadProgressBar, com.facebook.drawee.view.SimpleDraweeView thumbView) {
		super(bindingComponent, root, localFieldCount);
		this.btnPlay = btnPlay;
		this.downloadProgressBar = downloadProgressBar;
		this.thumbView = thumbView;
	}

}
