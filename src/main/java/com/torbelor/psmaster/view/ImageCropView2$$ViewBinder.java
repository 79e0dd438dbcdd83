/*
 * Butter Knife binder for ImageCropView2. It finds the image_view and cover_view views in source,
 * casts them, and stores them in the target's mPinchImageView and mRoundCoverView fields; unbind
 * sets both fields to null.
 */
package com.torbelor.psmaster.view;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class ImageCropView2$$ViewBinder<T extends com.torbelor.psmaster.view.ImageCropView2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when the id cannot be found.
    view = finder.findRequiredView(source, R.id.image_view, "field 'mPinchImageView'");
    target.mPinchImageView = finder.castView(view, R.id.image_view, "field 'mPinchImageView'");
    view = finder.findRequiredView(source, R.id.cover_view, "field 'mRoundCoverView'");
    target.mRoundCoverView = finder.castView(view, R.id.cover_view, "field 'mRoundCoverView'");
  }

  @Override public void unbind(T target) {
    target.mPinchImageView = null;
    target.mRoundCoverView = null;
  }
}
