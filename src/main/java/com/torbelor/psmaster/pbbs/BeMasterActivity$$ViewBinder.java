/*
 * Wires BeMasterActivity's btn_close, btn_cancel and btn_ok to its single onClick, which tells
 * them apart by view id. Each view is required, so binding fails with an error naming onClick if
 * the layout lacks one, and the debouncing listener filters quick repeated clicks. unbind has
 * nothing to clear because no view is stored in a field.
 */
package com.torbelor.psmaster.pbbs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class BeMasterActivity$$ViewBinder<T extends com.torbelor.psmaster.pbbs.BeMasterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the bound method so the error for a missing view says which member needed it.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nothing to reset: only listeners were set, and they leave with the views.
   */
  @Override
  public void unbind(T target) {
  }
}
