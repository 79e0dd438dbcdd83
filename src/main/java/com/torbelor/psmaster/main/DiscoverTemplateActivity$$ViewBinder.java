/*
 * Wires DiscoverTemplateActivity to its layout. bind looks up each required view by id and casts
 * it into the matching package-visible field of the target. It also routes clicks on the go and
 * back buttons to the target's single onClick, which tells them apart by view id. The quoted field
 * or method names only label the error raised when a view is missing, so bind has to run after the
 * layout holding every one of these ids is inflated.
 */
package com.torbelor.psmaster.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

public class DiscoverTemplateActivity$$ViewBinder<T extends com.torbelor.psmaster.main.DiscoverTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.authorName, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.authorName, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.usedTimes, "field 'tvUsedTimes'");
    target.tvUsedTimes = finder.castView(view, R.id.usedTimes, "field 'tvUsedTimes'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btnCompare, "field 'btnCompare'");
    target.btnCompare = finder.castView(view, R.id.btnCompare, "field 'btnCompare'");
    view = finder.findRequiredView(source, R.id.btnGo, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap on go does not start two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.sdvAvatar = null;
    target.tvAuthorName = null;
    target.tvUsedTimes = null;
    target.mViewPager = null;
    target.btnCompare = null;
  }
}
