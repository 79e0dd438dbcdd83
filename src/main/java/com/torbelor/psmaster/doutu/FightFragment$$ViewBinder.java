/*
 * Connects FightFragment to its inflated layout. bind looks up the recycler view, the refresh
 * layout and the to-top view by id and stores them in the fragment's fields. It also attaches
 * click handlers that call toTop, classifyClick and searchClick. findRequiredView fails when an id
 * is absent, so the layout must contain all five views. unbind nulls the three fields.
 */
package com.torbelor.psmaster.doutu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class FightFragment$$ViewBinder<T extends FightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.to_top, "field 'toTopView' and method 'toTop'");
    target.toTopView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toTop();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "method 'classifyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.classifyClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bg_search, "method 'searchClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toTopView = null;
  }
}
