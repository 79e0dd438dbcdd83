/*
 * Binds the result screen. It stores one view, result, on target, and routes six buttons (four
 * share targets plus home and back) each to its own handler, which receives the clicked View.
 * unbind clears result alone, because the buttons are never stored.
 */
package com.torbelor.psmaster.result;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class ResultActivity$$ViewBinder<T extends com.torbelor.psmaster.result.ResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    // Each button has its own handler method rather than sharing one onClick, so no handler has to
    // inspect the View to know which button was pressed.
    view = finder.findRequiredView(source, R.id.wechat, "method 'wechatClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.wechatClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.moments, "method 'momentsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.momentsClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq, "method 'qqClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.qqClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qzone, "method 'qzoneClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.qzoneClick(p0);
        }
      });
    // Lookups run in sequence, so if an id is missing, bind stops there: listeners set on earlier
    // buttons stay attached and later ones are never set.
    view = finder.findRequiredView(source, R.id.home, "method 'homeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.homeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
  }

  /**
   * result is the only stored field, so it is the only one cleared.
   */
  @Override public void unbind(T target) {
    target.result = null;
  }
}
