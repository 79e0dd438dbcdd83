/*
 * Binds LocalImagePreviewActivity's views: each required view is looked up by id in the source,
 * cast and stored in the matching target field. The selector, done and back views get debounced
 * click listeners that call the target's handler methods. The description strings go into the
 * error raised when a required view is missing. unbind clears the four view fields; the back
 * button has no field, and the listeners stay attached to the views.
 */
package com.torbelor.psmaster.doutu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class LocalImagePreviewActivity$$ViewBinder<T extends LocalImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.image_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.current_index, "field 'mCurrentIndex'");
    target.mCurrentIndex = finder.castView(view, R.id.current_index, "field 'mCurrentIndex'");
    view = finder.findRequiredView(source, R.id.tv_selector, "field 'mSelector' and method 'onClickSelector'");
    target.mSelector = finder.castView(view, R.id.tv_selector, "field 'mSelector'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickSelector(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_done, "field 'mDone' and method 'onClickDone'");
    target.mDone = finder.castView(view, R.id.btn_done, "field 'mDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickDone(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mCurrentIndex = null;
    target.mSelector = null;
    target.mDone = null;
  }
}
