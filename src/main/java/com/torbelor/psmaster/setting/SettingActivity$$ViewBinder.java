/*
 * Binds the settings screen. It stores the data size view, the log-out button and the group number
 * view on target, then routes log-out and six other buttons to one target.onClick. Lookups run in
 * order, so a missing id stops bind before any later view is stored or listened to. unbind clears
 * the three stored fields.
 */
package com.torbelor.psmaster.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class SettingActivity$$ViewBinder<T extends com.torbelor.psmaster.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clear_data_size, "field 'dataSize'");
    target.dataSize = finder.castView(view, R.id.clear_data_size, "field 'dataSize'");
    view = finder.findRequiredView(source, R.id.log_out_btn, "field 'logOutBtn' and method 'onClick'");
    // Stored as a plain View without castView and also given a listener, which is why the
    // description above names both the field and the method.
    target.logOutBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The group number view is stored only; this binder gives it no listener.
    view = finder.findRequiredView(source, R.id.qq_group_num, "field 'qqGroupNum'");
    target.qqGroupNum = finder.castView(view, R.id.qq_group_num, "field 'qqGroupNum'");
    // The remaining six views call the same onClick as log-out, seven callers in all, so onClick
    // gets only the View to tell them apart.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_us_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feed_back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ask_like_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Like every click listener here, this one is debounced: a second tap on any debounced view
    // before the posted re-enable task runs is ignored.
    view = finder.findRequiredView(source, R.id.clear_data_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qq_group_btn, "method 'onClick'");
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
   * Clears the three stored fields; the seven listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.dataSize = null;
    target.logOutBtn = null;
    target.qqGroupNum = null;
  }
}
