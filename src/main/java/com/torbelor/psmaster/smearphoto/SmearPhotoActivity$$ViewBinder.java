/*
 * Binds the smear screen. It stores the target view and the zoomable frame layout on target, and
 * sends back, reset and save taps to backClick, resetClick and saveClick, none of which receive
 * the View. unbind clears both stored fields.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class SmearPhotoActivity$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.SmearPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.target, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.target, "field 'targetView'");
    view = finder.findRequiredView(source, R.id.zoomableFrameLayout, "field 'zoomableFrameLayout'");
    target.zoomableFrameLayout = finder.castView(view, R.id.zoomableFrameLayout, "field 'zoomableFrameLayout'");
    // Each tap is debounced, so a quick second tap on save or reset before the posted re-enable
    // task runs does not call the handler twice.
    view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick();
        }
      });
    view = finder.findRequiredView(source, R.id.reset, "method 'resetClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resetClick();
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'saveClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveClick();
        }
      });
  }

  /**
   * Both stored fields are cleared; the three listeners stay attached and still reference target.
   */
  @Override public void unbind(T target) {
    target.targetView = null;
    target.zoomableFrameLayout = null;
  }
}
