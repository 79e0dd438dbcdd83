/*
 * Looks up the swipe-refresh layout and the recycler view by id in the given source and assigns
 * them to the fragment's two fields. The finder's required lookup fails when either view is
 * missing. unbind sets both fields back to null, so the fragment no longer holds the views
 * afterwards.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class ModuleGifFragment$$ViewBinder<T extends ModuleGifFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_hot_swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.module_hot_swipe_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.module_hot_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.module_hot_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
