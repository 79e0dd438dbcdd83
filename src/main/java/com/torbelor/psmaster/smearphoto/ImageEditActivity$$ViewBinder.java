/*
 * Binds the image edit screen. It stores the preview view on target, routes apply and cancel taps
 * to btnApplyClick and btnCancelClick, and forwards raw touch events from eight edge and corner
 * bars plus the scope view to one target.onTouch. The touch listeners are not debounced, so every
 * MotionEvent reaches onTouch. unbind clears only the preview field.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class ImageEditActivity$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.ImageEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.preview, "field 'imageView'");
    // Apply and cancel use debouncing listeners, so a second tap arriving before the posted
    // re-enable task runs is dropped. The touch bars below get no such filtering.
    view = finder.findRequiredView(source, R.id.btnApply, "method 'btnApplyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnApplyClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'btnCancelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnCancelClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.barLeft, "method 'onTouch'");
    // A plain OnTouchListener with no debouncing, so a drag delivers its full stream of down, move
    // and up events.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          // The boolean from target.onTouch goes back to Android unchanged. true consumes the
          // event; false on the first down event can keep the rest of the gesture from reaching
          // this listener.
          return target.onTouch(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.barRight, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.barTop, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.barBottom, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    // The corner bars share onTouch with the edge bars, so onTouch has only the View argument to
    // tell the nine sources apart.
    view = finder.findRequiredView(source, R.id.barLeftTop, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.barRightTop, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.barLeftBottom, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.barRightBottom, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
    // The scope view is the ninth source for onTouch. None of the nine touch views is stored on
    // target.
    view = finder.findRequiredView(source, R.id.scope, "method 'onTouch'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onTouch(p0, p1);
        }
      });
  }

  /**
   * Only the preview was stored; the touch and click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
  }
}
