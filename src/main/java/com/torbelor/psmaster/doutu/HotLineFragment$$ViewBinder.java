/*
 * ButterKnife binder for HotLineFragment: bind finds the required R.id.recycler_view view and
 * assigns it to the recyclerView field, and unbind clears that field.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class HotLineFragment$$ViewBinder<T extends HotLineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
