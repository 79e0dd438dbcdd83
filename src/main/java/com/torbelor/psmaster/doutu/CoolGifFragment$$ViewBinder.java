/*
 * Binds four CoolGifFragment fields to views found by id in the inflated layout and sends clicks
 * on the make button to target.make(); unbind nulls those four fields again.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CoolGifFragment$$ViewBinder<T extends com.torbelor.psmaster.doutu.CoolGifFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the layout, and the quoted text names
		// the field in that error.
		view = finder.findRequiredView(source, R.id.img, "field 'img'");
		target.img = finder.castView(view, R.id.img, "field 'img'");
		view = finder.findRequiredView(source, R.id.inputs, "field 'inputsContainer'");
		target.inputsContainer = finder.castView(view, R.id.inputs, "field 'inputsContainer'");
		view = finder.findRequiredView(source, R.id.preview_container, "field 'previewContainer'");
		target.previewContainer = finder.castView(view, R.id.preview_container, "field 'previewContainer'");
		view = finder.findRequiredView(source, R.id.loading, "field 'greenLoading'");
		target.greenLoading = finder.castView(view, R.id.loading, "field 'greenLoading'");
		view = finder.findRequiredView(source, R.id.make, "method 'make'");
		// The debouncing listener ignores rapid repeat clicks, so a double tap does not call make
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.make();
			}
		});
	}

	/**
	 * Only the field references are cleared here; the click listener set in bind stays on the
	 * view.
	 */
	@Override public void unbind(T target) {
		target.img = null;
		target.inputsContainer = null;
		target.previewContainer = null;
		target.greenLoading = null;
	}
}
