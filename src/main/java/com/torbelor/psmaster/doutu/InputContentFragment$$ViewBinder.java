/*
 * Connects an InputContentFragment to its layout: bind finds each required view by id in source,
 * casts it into the matching target field and sets debounced click listeners that call the
 * fragment's change-type, OK and cancel handlers; unbind clears the four view fields again.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class InputContentFragment$$ViewBinder<T extends InputContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids makes bind fail; the quoted
    // text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.recommend_text, "field 'recommendRv'");
    target.recommendRv = finder.castView(view, R.id.recommend_text, "field 'recommendRv'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'hideKeyboardEventEditText'");
    target.hideKeyboardEventEditText = finder.castView(view, R.id.input_et, "field 'hideKeyboardEventEditText'");
    view = finder.findRequiredView(source, R.id.change_type, "field 'btnChangeType' and method 'onChangeTypeClick'");
    target.btnChangeType = finder.castView(view, R.id.change_type, "field 'btnChangeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeTypeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOkClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    // The cancel button is only given a listener and is stored in no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recommendRv = null;
    target.hideKeyboardEventEditText = null;
    target.btnChangeType = null;
    target.btnOk = null;
  }
}
