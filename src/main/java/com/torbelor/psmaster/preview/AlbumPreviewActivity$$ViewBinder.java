/*
 * Binds the album preview screen. It stores the view pager, title text and cover view on target,
 * and sends back, delete and share taps to onBackClick, onDeleteClick and onShareClick, none of
 * which receive the clicked view. unbind clears the three fields.
 */
package com.torbelor.psmaster.preview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class AlbumPreviewActivity$$ViewBinder<T extends com.torbelor.psmaster.preview.AlbumPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.cover, "field 'mCoverView'");
    // The cover is kept as a plain View and gets no listener here, so in this binder only the
    // three buttons below respond to clicks.
    target.mCoverView = view;
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    // Delete and share are debounced like the back button, so a quick second tap arriving before
    // the posted re-enable task runs is dropped rather than handled twice.
    view = finder.findRequiredView(source, R.id.delete_btn, "method 'onDeleteClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDeleteClick();
        }
      });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onShareClick'");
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
    target.mViewPager = null;
    target.mTitleTv = null;
    target.mCoverView = null;
  }
}
