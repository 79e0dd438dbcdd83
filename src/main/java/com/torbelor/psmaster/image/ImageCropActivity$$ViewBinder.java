/*
 * Wires ImageCropActivity's back and OK buttons to its onClick method through debouncing
 * listeners. No views are kept in fields.
 */
package com.torbelor.psmaster.image;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class ImageCropActivity$$ViewBinder<T extends com.torbelor.psmaster.image.ImageCropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both buttons call the same onClick with the clicked view, so that view is the only thing
    // that tells them apart.
    view = finder.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * There is nothing to clear, because bind stores no fields.
   */
  @Override public void unbind(T target) {
  }
}
