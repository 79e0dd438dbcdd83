/*
 * Binds CommentActivity's input view, comment view and root view to fields and routes back clicks
 * to its back method, debounced. All four ids must be in the layout or bind throws. unbind clears
 * the three fields only.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class CommentActivity$$ViewBinder<T extends com.torbelor.psmaster.template.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_view, "field 'mInputView'");
    target.mInputView = finder.castView(view, R.id.input_view, "field 'mInputView'");
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = finder.castView(view, R.id.comment_view, "field 'mCommentView'");
    // The root is assigned as a plain View with no cast, so its type in the layout does not matter
    // to this binder.
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = view;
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

  @Override public void unbind(T target) {
    target.mInputView = null;
    target.mCommentView = null;
    target.mRootView = null;
  }
}
