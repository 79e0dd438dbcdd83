/*
 * Binds the crop screen: stores the crop widget from source in target.mCropWidget and makes the
 * back and ok views call target.back() and target.ok() with no arguments. unbind clears only
 * mCropWidget.
 */
package com.torbelor.psmaster.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class CropAvatarActivity$$ViewBinder<T extends com.torbelor.psmaster.personal.CropAvatarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crop_widget, "field 'mCropWidget'");
    target.mCropWidget = finder.castView(view, R.id.crop_widget, "field 'mCropWidget'");
    // These handlers take no View, so the clicked view is not passed on. A missing back or ok id
    // still fails bind.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.ok, "method 'ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ok();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCropWidget = null;
  }
}
