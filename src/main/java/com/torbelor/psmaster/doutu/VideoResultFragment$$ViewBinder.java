/*
 * Wires VideoResultFragment's views and click handlers from an inflated layout. bind looks up each
 * id, stores videoView, playBtn and adFrame in the fragment's fields, and attaches debounced
 * listeners that call the fragment's click methods; unbind clears the stored fields.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class VideoResultFragment$$ViewBinder<T extends VideoResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'playBtn'");
    target.playBtn = view;
    view = finder.findRequiredView(source, R.id.ad_frame, "field 'adFrame'");
    target.adFrame = finder.castView(view, R.id.ad_frame, "field 'adFrame'");
    view = finder.findRequiredView(source, R.id.frame_layout, "method 'onFrameLayoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFrameLayoutClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qq, "method 'shareQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareQq();
      }
    });
    view = finder.findRequiredView(source, R.id.wechat, "method 'shareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareWechat();
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.playBtn = null;
    target.adFrame = null;
  }
}
