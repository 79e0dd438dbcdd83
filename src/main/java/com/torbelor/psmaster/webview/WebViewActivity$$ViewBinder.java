/*
 * Binds a WebViewActivity to its layout: the web view, title text and progress bar fields are
 * filled from views looked up by id in the given source, and the close, refresh and back views get
 * click listeners that call the matching target methods. unbind clears only the three fields. The
 * click listeners set in bind stay on their views.
 */
package com.torbelor.psmaster.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class WebViewActivity$$ViewBinder<T extends com.torbelor.psmaster.webview.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without any one of these six ids fails
   * at bind time rather than leaving a field or button unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    // The debouncing listener drops a click that comes too soon after another one, so a double tap
    // calls close only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.refresh, "method 'refresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.refresh();
        }
      });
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
   * Nulls the view fields so the activity no longer holds the views once they go away. The three
   * click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.titleTv = null;
    target.progressBar = null;
  }
}
