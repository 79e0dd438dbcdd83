/*
 * Binds AlignFragment's three alignment buttons from the given source, sends every click to the
 * fragment's onClick, and unbind clears the view fields again.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class AlignFragment$$ViewBinder<T extends AlignFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, with a message naming the field and method
    // the view was meant for.
    view = (View) finder.findRequiredView(source, R.id.align_left, "field 'alignLeft' and method 'onClick'");
    target.alignLeft = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive back to back, so a burst of taps
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.align_center, "field 'alignCenter' and method 'onClick'");
    target.alignCenter = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.align_right, "field 'alignRight' and method 'onClick'");
    target.alignRight = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    // After unbind these fields are null, so the fragment must not touch them until it is bound
    // again.
    target.alignLeft = null;
    target.alignCenter = null;
    target.alignRight = null;
  }
}
