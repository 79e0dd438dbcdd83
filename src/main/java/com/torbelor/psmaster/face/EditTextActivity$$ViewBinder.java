package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class EditTextActivity$$ViewBinder<T extends com.torbelor.psmaster.face.EditTextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.hotTextContainer, "field 'hotTextContainer'");
    target.hotTextContainer = finder.castView(view, R.id.hotTextContainer, "field 'hotTextContainer'");
    view = finder.findRequiredView(source, R.id.btnChangeMode, "field 'btnChangeMode' and method 'changeModeClick'");
    target.btnChangeMode = finder.castView(view, R.id.btnChangeMode, "field 'btnChangeMode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeModeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnClear, "method 'clearClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.emptyArea, "method 'emptyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.emptyClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.root = null;
    target.editText = null;
    target.hotTextContainer = null;
    target.btnChangeMode = null;
  }
}
