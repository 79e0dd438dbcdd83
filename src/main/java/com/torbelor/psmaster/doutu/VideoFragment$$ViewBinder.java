/*
 * Connects VideoFragment's annotated fields to the views of its layout and routes clicks on the
 * make button to its make method; bind fills the fields and unbind clears them.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

@SuppressWarnings("ALL")
public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the layout and names the field in its
    // message, so every view listed here must exist.
    view = finder.findRequiredView(source, R.id.video, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'playBtn'");
    target.playBtn = finder.castView(view, R.id.btn_play, "field 'playBtn'");
    view = finder.findRequiredView(source, R.id.video_download_progress, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.video_download_progress, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.inputs, "field 'inputsContainer'");
    target.inputsContainer = finder.castView(view, R.id.inputs, "field 'inputsContainer'");
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    // No cast is needed because frameLayout is declared as a plain View.
    target.frameLayout = view;
    view = finder.findRequiredView(source, R.id.make, "method 'make'");
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls make only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.make(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views; the click listener set in
    // bind stays on its view.
    target.videoView = null;
    target.cover = null;
    target.playBtn = null;
    target.progressView = null;
    target.inputsContainer = null;
    target.frameLayout = null;
  }
}
