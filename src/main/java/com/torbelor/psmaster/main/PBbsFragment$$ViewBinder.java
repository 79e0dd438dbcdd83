/*
 * Connects PBbsFragment to its layout. bind looks up the refresh layout and the recycler view by
 * id and stores them in the fragment's fields. It gives both the report button and the upload
 * button a debounced click listener. unbind later clears the two view fields.
 */
package com.torbelor.psmaster.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class PBbsFragment$$ViewBinder<T extends PBbsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'swipeRefreshLayout'"), R.id.refresh, "field 'swipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    View view;
    // Both buttons call the same report method. report then tells them apart by the clicked view's
    // id.
    view = (View) finder.findRequiredView(source, R.id.btn_report, "method 'report'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.report(clicked
        );
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_upload, "method 'report'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.report(clicked
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two view fields are cleared here. The click listeners set in bind stay on the
    // buttons.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
