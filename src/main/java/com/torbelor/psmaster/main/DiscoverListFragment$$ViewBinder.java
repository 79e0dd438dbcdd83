/*
 * Binds DiscoverListFragment's list, empty-state view and refresh layout into fields, each cast to
 * its field type. Reload clicks go to the fragment's onClick along with the clicked view. Unbind
 * sets the three fields back to null.
 */
package com.torbelor.psmaster.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class DiscoverListFragment$$ViewBinder<T extends com.torbelor.psmaster.main.DiscoverListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent from source, so the layout must contain all four
    // views.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    target.noData = finder.castView(view, R.id.noData, "field 'noData'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    // The reload button is bound only for its click, so no field holds it and unbind skips it.
    view = finder.findRequiredView(source, R.id.btnReload, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.noData = null;
    target.refreshLayout = null;
  }
}
