/*
 * Wires InpaintActivity to its layout: four views go into fields, the undo view is both kept and
 * clickable, and close, help and ok only get click handlers. Every click goes through Butter
 * Knife's debouncing listener, which drops a further click until the main thread's next loop.
 * unbind clears the five fields but leaves the listeners, which still hold the target.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class InpaintActivity$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imagePreview, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imagePreview, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.inpaint_mask, "field 'mMask'");
    target.mMask = finder.castView(view, R.id.inpaint_mask, "field 'mMask'");
    view = finder.findRequiredView(source, R.id.zoomableFrameLayout, "field 'mZoomableFrameLayout'");
    target.mZoomableFrameLayout = finder.castView(view, R.id.zoomableFrameLayout, "field 'mZoomableFrameLayout'");
    view = finder.findRequiredView(source, R.id.point_view, "field 'mPointView'");
    target.mPointView = finder.castView(view, R.id.point_view, "field 'mPointView'");
    // The undo view is assigned without castView, so its field takes it as a plain View.
    view = finder.findRequiredView(source, R.id.undo, "field 'mUndoView' and method 'onUndoClick'");
    target.mUndoView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUndoClick();
        }
      });
    // Close, help and ok have no field. Their views are reached only through the listeners, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCloseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.help, "method 'onHelpClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHelpClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onOkClick();
        }
      });
  }

  /**
   * The listeners set in bind stay on their views after this.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mMask = null;
    target.mZoomableFrameLayout = null;
    target.mPointView = null;
    target.mUndoView = null;
  }
}
