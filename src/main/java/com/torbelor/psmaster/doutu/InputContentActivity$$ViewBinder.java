/*
 * Binds the activity's back view so that clicks on it call OnBackViewClick, through ButterKnife's
 * debouncing listener, which ignores clicks arriving right after one it has just handled.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class InputContentActivity$$ViewBinder<T extends com.torbelor.psmaster.doutu.InputContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no back_view.
    view = finder.findRequiredView(source, R.id.back_view, "method 'OnBackViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnBackViewClick(p0);
        }
      });
  }

  /**
   * No views are held in fields, so there is nothing to release.
   */
  @Override
  public void unbind(T target) {
  }
}
