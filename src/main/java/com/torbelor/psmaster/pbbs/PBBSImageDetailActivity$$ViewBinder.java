/*
 * Binds PBBSImageDetailActivity's indexTv, hintTv and mViewPager to the index, hint and view_pager
 * views, and sends btnBack clicks to onBackClick through a debouncing listener. Each view is
 * required and cast to the field's type, and unbind sets the three fields back to null so the
 * activity no longer holds its views.
 */
package com.torbelor.psmaster.pbbs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class PBBSImageDetailActivity$$ViewBinder<T extends com.torbelor.psmaster.pbbs.PBBSImageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index, "field 'indexTv'");
    // castView checks that the found view fits the field's type and reports the field name if it
    // does not.
    target.indexTv = finder.castView(view, R.id.index, "field 'indexTv'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hintTv'");
    target.hintTv = finder.castView(view, R.id.hint, "field 'hintTv'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the back listener stays on its view.
    target.indexTv = null;
    target.hintTv = null;
    target.mViewPager = null;
  }
}
