/*
 * Fills the activity's view fields from the inflated layout and routes clicks to its backClick
 * method. bind looks up each view by id, casts it to the field's type and assigns it. Six views,
 * including the result overlay, share one click handler, which tells them apart by id. unbind
 * clears the view fields again, so the activity must not use them after that call.
 */
package com.torbelor.psmaster.face;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.VideoPreviewView;

public class TemplateEditPageActivity$$ViewBinder<T extends TemplateEditPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.video_preview, "field 'videoPreviewView'");
    target.videoPreviewView = finder.<VideoPreviewView>castView(view, R.id.video_preview, "field 'videoPreviewView'");
    view = finder.findRequiredView(source, R.id.result_view, "field 'resultView' and method 'backClick'");
    target.resultView = finder.<FrameLayout>castView(view, R.id.result_view, "field 'resultView'");
    // The result overlay is both a field and a click source. backClick has no case for its id, so
    // a tap on it reaches the handler but changes nothing.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The tapped view is passed through unchanged, because backClick picks its branch from
        // that view's id.
        @Override public void doClick(
          View v
        ) {
          target.backClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.generating_ad_bg, "field 'generatingAdBg'");
    // Kept as a plain View, so no cast step is needed.
    target.generatingAdBg = view;
    view = finder.findRequiredView(source, R.id.txt_ad_generating, "field 'generatingAdTxt'");
    target.generatingAdTxt = finder.<TextView>castView(view, R.id.txt_ad_generating, "field 'generatingAdTxt'");
    view = finder.findRequiredView(source, R.id.dot_ad_loading_1, "field 'generatingDot1'");
    target.generatingDot1 = finder.<ImageView>castView(view, R.id.dot_ad_loading_1, "field 'generatingDot1'");
    view = finder.findRequiredView(source, R.id.dot_ad_loading_2, "field 'generatingDot2'");
    target.generatingDot2 = finder.<ImageView>castView(view, R.id.dot_ad_loading_2, "field 'generatingDot2'");
    view = finder.findRequiredView(source, R.id.dot_ad_loading_3, "field 'generatingDot3'");
    target.generatingDot3 = finder.<ImageView>castView(view, R.id.dot_ad_loading_3, "field 'generatingDot3'");
    view = finder.findRequiredView(source, R.id.generating_ad_container, "field 'generatingAdContainer'");
    target.generatingAdContainer = finder.<FrameLayout>castView(view, R.id.generating_ad_container, "field 'generatingAdContainer'");
    view = finder.findRequiredView(source, R.id.hint_saved, "field 'hintSaved'");
    target.hintSaved = view;
    // The remaining ids have no field; only a click listener is attached. Each listener is a
    // DebouncingOnClickListener, so rapid repeated taps call backClick once.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btnBack2, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btnHome, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_choose_music, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backClick(v);
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.videoPreviewView = null;
    target.resultView = null;
    target.generatingAdBg = null;
    target.generatingAdTxt = null;
    target.generatingDot1 = null;
    target.generatingDot2 = null;
    target.generatingDot3 = null;
    target.generatingAdContainer = null;
    target.hintSaved = null;
  }
}
