/*
 * Ties the results fragment's recyclerView field to the view with id recyclerView on bind and sets
 * it back to null on unbind, so the fragment must not use the field outside that window.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class LotsPicForPicFragment$$ViewBinder<T extends com.torbelor.psmaster.doutu.LotsPicForPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
