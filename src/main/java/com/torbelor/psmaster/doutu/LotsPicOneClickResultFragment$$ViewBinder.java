/*
 * Binds the required view R.id.recyclerView to the fragment's recyclerView field, failing through
 * findRequiredView when it is absent, and nulls the field on unbind so the fragment no longer
 * holds the view.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class LotsPicOneClickResultFragment$$ViewBinder<T extends LotsPicOneClickResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
