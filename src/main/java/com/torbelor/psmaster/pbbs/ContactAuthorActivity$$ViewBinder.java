/*
 * Wires ContactAuthorActivity's btn_close and btn_copy to its onClick, which tells them apart by
 * view id, using debouncing listeners that filter quick repeated clicks. Both views are required,
 * and unbind has nothing to clear since no view is kept in a field.
 */
package com.torbelor.psmaster.pbbs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class ContactAuthorActivity$$ViewBinder<T extends com.torbelor.psmaster.pbbs.ContactAuthorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
