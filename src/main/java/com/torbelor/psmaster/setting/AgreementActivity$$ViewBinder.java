/*
 * Binds the agreement screen's back button to target.onClick, passing the tapped View; no view is
 * stored on target.
 */
package com.torbelor.psmaster.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class AgreementActivity$$ViewBinder<T extends com.torbelor.psmaster.setting.AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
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
   * Empty because bind stores no fields. The listener stays attached to the view.
   */
  @Override public void unbind(T target) {
  }
}
