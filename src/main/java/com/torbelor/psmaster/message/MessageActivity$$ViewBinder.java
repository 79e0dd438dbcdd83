/*
 * Binds MessageActivity's tab headers, indicator, view pager, count labels and root view, and
 * wires the two tabs and the back button to the activity. Every id must be present in source. All
 * views are cast to their field types except root and indicator, and unbind sets all seven fields
 * back to null.
 */
package com.torbelor.psmaster.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class MessageActivity$$ViewBinder<T extends com.torbelor.psmaster.message.MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = view;
    // The comment and like tabs share onTabClick and pass the clicked view, so the activity tells
    // the tabs apart by that view.
    view = finder.findRequiredView(source, R.id.comment, "field 'mCommentTv' and method 'onTabClick'");
    target.mCommentTv = finder.castView(view, R.id.comment, "field 'mCommentTv'");
    // Each listener is a debouncing one, so a second tap that comes too soon after another is
    // dropped.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.like, "field 'mLikeTv' and method 'onTabClick'");
    target.mLikeTv = finder.castView(view, R.id.like, "field 'mLikeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    target.mIndicatorView = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'mCommentCountTv'");
    target.mCommentCountTv = finder.castView(view, R.id.comment_count_tv, "field 'mCommentCountTv'");
    view = finder.findRequiredView(source, R.id.like_count_tv, "field 'mLikeCountTv'");
    target.mLikeCountTv = finder.castView(view, R.id.like_count_tv, "field 'mLikeCountTv'");
    // Back is bound only for its click and keeps no field.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRoot = null;
    target.mCommentTv = null;
    target.mLikeTv = null;
    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mCommentCountTv = null;
    target.mLikeCountTv = null;
  }
}
