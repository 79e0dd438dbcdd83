package com.torbelor.psmaster.facemorph;

import android.animation.ValueAnimator;

/**
 * Expects Float animated values, as from ValueAnimator.ofFloat; any other type fails the cast.
 */
class FaceMorphView$1 implements ValueAnimator.AnimatorUpdateListener {
  final FaceMorphView view;

  FaceMorphView$1(FaceMorphView view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    float process = ((Float) animator.getAnimatedValue()).floatValue();
    // Redraw is needed because setProcess only updates the vertex arrays.
    this.view.setProcess(process);
    this.view.invalidate();
  }
}
