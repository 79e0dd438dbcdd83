package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class FaceCaptureFragment$$ViewBinder<T extends com.torbelor.psmaster.face.FaceCaptureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawPathView, "field 'drawPathView'");
    target.drawPathView = finder.castView(view, R.id.drawPathView, "field 'drawPathView'");
    view = finder.findRequiredView(source, R.id.capturePreview, "field 'capturePreview'");
    target.capturePreview = finder.castView(view, R.id.capturePreview, "field 'capturePreview'");
    view = finder.findRequiredView(source, R.id.originImage, "field 'originImage'");
    target.originImage = finder.castView(view, R.id.originImage, "field 'originImage'");
    view = finder.findRequiredView(source, R.id.safeLayer, "field 'safeLayer'");
    target.safeLayer = view;
    view = finder.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'resetClick'");
    target.btnReset = finder.castView(view, R.id.btnReset, "field 'btnReset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.resetClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.erase_vg, "field 'eraseViewFrameLayout'");
    target.eraseViewFrameLayout = finder.castView(view, R.id.erase_vg, "field 'eraseViewFrameLayout'");
    view = finder.findRequiredView(source, R.id.zoom_view, "field 'zoomableFrameLayout'");
    target.zoomableFrameLayout = finder.castView(view, R.id.zoom_view, "field 'zoomableFrameLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.btnNext, "method 'nextClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nextClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.drawPathView = null;
    target.capturePreview = null;
    target.originImage = null;
    target.safeLayer = null;
    target.btnReset = null;
    target.eraseViewFrameLayout = null;
    target.zoomableFrameLayout = null;
    target.title = null;
  }
}
