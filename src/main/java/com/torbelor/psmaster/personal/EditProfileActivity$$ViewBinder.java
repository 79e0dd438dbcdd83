/*
 * Binds the profile editing screen. It stores the text input, clear button and avatar views on
 * target, and maps five clickable views to clear, onAvatarClick, back and onSaveClick. The avatar
 * and the camera button both go to onAvatarClick, so either tap takes the same path. unbind clears
 * the three stored fields.
 */
package com.torbelor.psmaster.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class EditProfileActivity$$ViewBinder<T extends com.torbelor.psmaster.personal.EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
    view = finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear' and method 'clear'");
    // Assigned without castView, so the field must be declared as View or a supertype and needs no
    // type check.
    target.mBtnClear = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.avatar, "field 'mAvatar' and method 'onAvatarClick'");
    target.mAvatar = finder.castView(view, R.id.avatar, "field 'mAvatar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAvatarClick();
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
    // btnCamera is not stored; it only routes to the same onAvatarClick as the avatar view above.
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'onAvatarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAvatarClick();
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveClick();
        }
      });
  }

  /**
   * Only stored fields are cleared; the five listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mEt = null;
    target.mBtnClear = null;
    target.mAvatar = null;
  }
}
