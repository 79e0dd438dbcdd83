/*
 * Connects an EditFaceStepOneFragment's views to its fields and click methods. bind looks up each
 * id in source with findRequiredView, which requires the view to exist; it casts the view to the
 * field's type and stores it. Clickable views get a DebouncingOnClickListener that forwards the
 * click to the matching method on the target. unbind clears only the five view fields. The
 * listeners stay on the views, and the click-only ids (close_hint, exit, next) have no field to
 * clear.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class EditFaceStepOneFragment$$ViewBinder<T extends EditFaceStepOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // hint is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = view;
    // The same view serves both the field and the click method, so the description names both for
    // any error about a missing view.
    view = finder.findRequiredView(source, R.id.paint, "field 'paint' and method 'clickPaint'");
    target.paint = finder.castView(view, R.id.paint, "field 'paint'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap runs clickPaint only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPaint();
      }
    });
    view = finder.findRequiredView(source, R.id.eraser, "field 'eraser' and method 'clickEraser'");
    target.eraser = finder.castView(view, R.id.eraser, "field 'eraser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEraser();
      }
    });
    view = finder.findRequiredView(source, R.id.undo, "field 'undo' and method 'clickUndo'");
    target.undo = finder.castView(view, R.id.undo, "field 'undo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUndo();
      }
    });
    view = finder.findRequiredView(source, R.id.redo, "field 'redo' and method 'clickRedo'");
    target.redo = finder.castView(view, R.id.redo, "field 'redo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRedo();
      }
    });
    // close_hint, exit and next are only click targets. They have no field on the fragment, so
    // unbind does not touch them.
    view = finder.findRequiredView(source, R.id.close_hint, "method 'closeHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeHint();
      }
    });
    view = finder.findRequiredView(source, R.id.exit, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment's methods that touch these fields (setUndoEnabled, setRedoEnabled
    // and the tool toggles) need bind to run again first.
    target.hint = null;
    target.paint = null;
    target.eraser = null;
    target.undo = null;
    target.redo = null;
  }
}
