/*
 * Binds MyProductActivity's product list, bottom bar, edit label, progress bar, empty view and
 * delete view. Edit, delete and back taps go to the activity through debouncing listeners. Unbind
 * sets the six fields back to null.
 */
package com.torbelor.psmaster.myproduct;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class MyProductActivity$$ViewBinder<T extends com.torbelor.psmaster.myproduct.MyProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_product_view, "field 'myProductRv'");
    target.myProductRv = finder.castView(view, R.id.my_product_view, "field 'myProductRv'");
    // The bottom bar is stored as plain View without a cast, so any view type fits it.
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mBottomView = view;
    // The edit view is both stored in a field and clickable, and onBtnClick receives no view
    // argument.
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditTv' and method 'onBtnClick'");
    target.mEditTv = finder.castView(view, R.id.edit, "field 'mEditTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'mNoContent'");
    target.mNoContent = view;
    // Delete is kept as an uncast View and is also wired to onDeleteClick.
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
    // Back has only a listener and no field.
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
   * The fields are cleared, but the listeners stay on the views after unbind.
   */
  @Override public void unbind(T target) {
    target.myProductRv = null;
    target.mBottomView = null;
    target.mEditTv = null;
    target.mProgressBar = null;
    target.mNoContent = null;
    target.mDeleteView = null;
  }
}
