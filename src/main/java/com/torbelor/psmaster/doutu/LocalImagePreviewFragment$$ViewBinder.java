/*
 * Connects the preview fragment's image field to the view with id local_preview on bind and clears
 * it on unbind, so the field is set only between those two calls.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class LocalImagePreviewFragment$$ViewBinder<T extends com.torbelor.psmaster.doutu.LocalImagePreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, and the quoted field name goes into
    // that error message.
    view = finder.findRequiredView(source, R.id.local_preview, "field 'mSimpleDraweeView'");
    target.mSimpleDraweeView = (SimpleDraweeView) finder.castView(view, R.id.local_preview, "field 'mSimpleDraweeView'");
  }

  @Override public void unbind(T target) {
    target.mSimpleDraweeView = null;
  }
}
