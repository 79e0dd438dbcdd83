/*
 * Binds the tab layout, view pager and indicator fields of SearchResultFragment by id from the
 * given source, and unbind sets all three to null. The tab layout and pager are cast to their
 * field types, while the indicator is kept as a plain View.
 */
package com.torbelor.psmaster.doutu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.indicator = (View) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
