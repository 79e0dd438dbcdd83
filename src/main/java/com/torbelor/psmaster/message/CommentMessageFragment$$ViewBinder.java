/*
 * Binds CommentMessageFragment's message list, empty view, network error view and loading view.
 * Reload taps go to onReloadClick through a debouncing listener. Unbind sets the four fields back
 * to null.
 */
package com.torbelor.psmaster.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class CommentMessageFragment$$ViewBinder<T extends com.torbelor.psmaster.message.CommentMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message view comes from the id view here, while LikeMessageFragment uses message_view.
    view = finder.findRequiredView(source, R.id.view, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.view, "field 'mMessageView'");
    // The empty and loading views are stored as plain View without a cast, so any view type fits
    // them.
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentView = view;
    view = finder.findRequiredView(source, R.id.network_error, "field 'mNetworkErrorView'");
    target.mNetworkErrorView = finder.castView(view, R.id.network_error, "field 'mNetworkErrorView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mLoadingView = view;
    // Reload has only a click handler, and that handler takes no view argument.
    view = finder.findRequiredView(source, R.id.reload, "method 'onReloadClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onReloadClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mMessageView = null;
    target.mNoContentView = null;
    target.mNetworkErrorView = null;
    target.mLoadingView = null;
  }
}
