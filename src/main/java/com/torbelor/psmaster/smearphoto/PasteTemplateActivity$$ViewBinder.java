/*
 * Binds the paste template screen. It stores the board, image preview, cancel and apply buttons
 * and recycler view on target, and sends taps on cancel and apply to one target.onClick. unbind
 * clears all five fields.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class PasteTemplateActivity$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.PasteTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.board, "field 'board'");
    target.board = finder.castView(view, R.id.board, "field 'board'");
    view = finder.findRequiredView(source, R.id.imagePreview, "field 'imagePreview'");
    target.imagePreview = finder.castView(view, R.id.imagePreview, "field 'imagePreview'");
    // Cancel and apply are both stored and listened to. They share onClick, which receives the
    // tapped View to know which one was pressed.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btnApply, "field 'btnApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The recycler view is looked up last, so if an earlier lookup fails it stays unset, while
    // listeners set before the failure remain.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.board = null;
    target.imagePreview = null;
    target.btnCancel = null;
    target.btnApply = null;
    target.recyclerView = null;
  }
}
