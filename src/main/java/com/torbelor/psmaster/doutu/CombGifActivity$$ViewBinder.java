/*
 * Binds CombGifActivity's views: it finds the tab layout by id and stores it in moduleGifTab, then
 * gives the back view a debounced click listener that calls back(). findRequiredView fails if a
 * view is missing. unbind clears only the field.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CombGifActivity$$ViewBinder<T extends com.torbelor.psmaster.doutu.CombGifActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_gif_tab, "field 'moduleGifTab'");
    target.moduleGifTab = finder.castView(view, R.id.module_gif_tab, "field 'moduleGifTab'");
    view = finder.findRequiredView(source, R.id.module_gif_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.moduleGifTab = null;
  }
}
