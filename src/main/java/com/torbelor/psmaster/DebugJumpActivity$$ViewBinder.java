/*
 * Butter Knife binder: bind looks up image_view in the source and stores it in the activity's
 * imageView field, and unbind clears that field.
 */
package com.torbelor.psmaster;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class DebugJumpActivity$$ViewBinder<T extends com.torbelor.psmaster.DebugJumpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent and names the field in its message.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
