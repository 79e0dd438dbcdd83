/*
 * Butter Knife binder for LatestTemplatesFragment. bind finds the refresh layout and the recycler
 * view by id in source, failing if either is absent, and assigns both to the target's fields;
 * unbind sets those fields back to null.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class LatestTemplatesFragment$$ViewBinder<T extends LatestTemplatesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_latest_swipe_refresh, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.module_latest_swipe_refresh, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.module_latest_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.module_latest_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
