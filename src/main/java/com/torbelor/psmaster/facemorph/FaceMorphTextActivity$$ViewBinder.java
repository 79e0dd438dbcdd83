/*
 * Butter Knife binder for FaceMorphTextActivity. Bind finds each required view by id in source,
 * stores it in its field and casts it where the field is narrower than View. It also attaches
 * click listeners that call the activity's methods. Unbind sets the fields back to null.
 */
package com.torbelor.psmaster.facemorph;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class FaceMorphTextActivity$$ViewBinder<T extends com.torbelor.psmaster.facemorph.FaceMorphTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when a required view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.place_holder, "field 'mPlaceHolder'");
    target.mPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.btnClear, "field 'mBtnClear' and method 'clear'");
    target.mBtnClear = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clear();
        }
      });
    view = finder.findRequiredView(source, R.id.editText, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.editText, "field 'mEt'");
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
    // The accept button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnAccept, "method 'onFinishClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFinishClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mPlaceHolder = null;
    target.mRootView = null;
    target.mBtnClear = null;
    target.mEt = null;
    target.mTv = null;
  }
}
