/*
 * Binds the four views that GifTabFragment marks with @Bind into its package-visible fields, and
 * wires the network error view's click to networkErrorClick; unbind clears those same fields.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class GifTabFragment$$ViewBinder<T extends com.torbelor.psmaster.doutu.GifTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.network_error, "field 'networkErrorTv' and method 'networkErrorClick'");
    target.networkErrorTv = finder.castView(view, R.id.network_error, "field 'networkErrorTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so a quick double tap retries only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.networkErrorClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
    target.progressBar = null;
    target.networkErrorTv = null;
  }
}
