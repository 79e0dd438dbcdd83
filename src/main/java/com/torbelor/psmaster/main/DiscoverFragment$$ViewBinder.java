/*
 * Binds DiscoverFragment's views by id for ButterKnife. bind looks up each required view in
 * source, stores it in the matching fragment field, and routes clicks on discoverNew, recommend
 * and bg_search to the fragment's single onClick through debouncing listeners. A missing id makes
 * findRequiredView fail with the quoted description in its message. unbind clears the six view
 * fields but leaves the click listeners on the views.
 */
package com.torbelor.psmaster.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    // castView converts the view to the field's ViewPager type and uses the same description if
    // that fails.
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.discoverNew, "field 'discoverNew' and method 'onClick'");
    target.discoverNew = view;
    // The debouncing listener drops a click that comes right after another one, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
    target.recommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = view;
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = view;
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = view;
    // bg_search is looked up only to attach the click listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bg_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulling the fields stops the fragment from keeping references to views that have gone away.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.discoverNew = null;
    target.recommend = null;
    target.indicator = null;
    target.indicator1 = null;
    target.indicator2 = null;
  }
}
