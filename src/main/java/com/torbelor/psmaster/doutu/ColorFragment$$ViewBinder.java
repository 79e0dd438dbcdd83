/*
 * Binds ColorFragment's container field: bind finds the required view R.id.container in the source
 * and casts it to a LinearLayout, and unbind sets the field back to null.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class ColorFragment$$ViewBinder<T extends ColorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.container = null;
  }
}
