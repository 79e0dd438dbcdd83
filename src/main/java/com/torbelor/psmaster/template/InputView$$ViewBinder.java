/*
 * Binds InputView's delete, image, delete-image, send and edit views to fields. The first four are
 * also hooked to their click handlers through debouncing listeners, so each of those views is both
 * kept and clickable. The edit text only gets a field. unbind nulls all five fields but leaves the
 * listeners on the views.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class InputView$$ViewBinder<T extends com.torbelor.psmaster.template.InputView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete, "field 'mDeleteView' and method 'onDeleteClick'");
    target.mDeleteView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDeleteClick();
        }
      });
    // The listener goes on the local view after castView, which only casts the same object, so the
    // image field and the clickable view are one.
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onImageClick'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onImageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.delete_image, "field 'mDeleteImage' and method 'onDeleteImageClick'");
    target.mDeleteImage = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDeleteImageClick();
        }
      });
    view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onSendClick'");
    target.mSend = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSendClick();
        }
      });
    // The edit field is bound last, so a missing id here fails bind after the four listeners are
    // already set.
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.edit, "field 'mEditText'");
  }

  @Override public void unbind(T target) {
    target.mDeleteView = null;
    target.mImage = null;
    target.mDeleteImage = null;
    target.mSend = null;
    target.mEditText = null;
  }
}
