/*
 * Binds CommentImagePreviewActivity's image, loading view, progress bar, text view and done image
 * to fields. Clicks on the bottom area and the back, download and share icons go to four handler
 * methods. Each handler runs through Butter Knife's debouncing listener, so a quick second tap on
 * any of them is dropped until the main thread moves on. unbind clears the five fields and keeps
 * the listeners.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class CommentImagePreviewActivity$$ViewBinder<T extends com.torbelor.psmaster.template.CommentImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
    // The progress bar is assigned uncast, so its field accepts any view type at that id.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    // The field name mDongIv is kept as written and must match the target's field.
    view = finder.findRequiredView(source, R.id.done_iv, "field 'mDongIv'");
    target.mDongIv = finder.castView(view, R.id.done_iv, "field 'mDongIv'");
    view = finder.findRequiredView(source, R.id.bottom_fl, "method 'onBottomClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBottomClick();
        }
      });
    // The back icon calls a no-argument onClick, unlike the PointView handler, which receives the
    // clicked view.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.download_iv, "method 'onDownloadClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDownloadClick();
        }
      });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onShareClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onShareClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mIv = null;
    target.mLoading = null;
    target.mProgressBar = null;
    target.mTv = null;
    target.mDongIv = null;
  }
}
