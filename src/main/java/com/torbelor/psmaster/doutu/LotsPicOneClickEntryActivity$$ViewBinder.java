/*
 * Ties the entry screen's editText field to the view with id et_content on bind and clears it on
 * unbind, so the activity may use the field only between those calls.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class LotsPicOneClickEntryActivity$$ViewBinder<T extends com.torbelor.psmaster.doutu.LotsPicOneClickEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.et_content, "field 'editText'");
  }

  @Override public void unbind(T target) {
    target.editText = null;
  }
}
