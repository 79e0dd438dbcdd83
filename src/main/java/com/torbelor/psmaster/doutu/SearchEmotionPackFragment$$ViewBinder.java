/*
 * Binds and clears the recycler view field of SearchEmotionPackFragment. bind looks up
 * R.id.recycler_view in the given source and casts it into the field, and unbind sets it back to
 * null so the fragment drops the view.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class SearchEmotionPackFragment$$ViewBinder<T extends SearchEmotionPackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
