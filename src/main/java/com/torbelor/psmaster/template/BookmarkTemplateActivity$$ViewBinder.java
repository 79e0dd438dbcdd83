/*
 * Binds BookmarkTemplateActivity's recycler view and no-content view to fields and sends clicks on
 * back to its back method through a debouncing listener. unbind nulls both fields but leaves the
 * back listener in place.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class BookmarkTemplateActivity$$ViewBinder<T extends com.torbelor.psmaster.template.BookmarkTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mView'");
    target.mView = finder.castView(view, R.id.recycler_view, "field 'mView'");
    // The no-content view is kept uncast, so any view type at that id is accepted for it.
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentView = view;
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
    target.mView = null;
    target.mNoContentView = null;
  }
}
