/*
 * Binds HotTextFragment's recycler view from the id recyclerView into its field, cast to the
 * field's type, and sets it back to null on unbind. If the id is absent, bind fails.
 */
package com.torbelor.psmaster.hottext;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class HotTextFragment$$ViewBinder<T extends com.torbelor.psmaster.hottext.HotTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
