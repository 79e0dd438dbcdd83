package com.torbelor.psmaster.doutu;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Default implementation of {@link ZoomableController}. It uses common math for computations.
 *
 * The scale never drops below the target scale set by {@link #zoomToPoint(float, float, float)}.
 */
public class DefaultZoomableController implements ZoomableController, TransformGestureDetector.Listener {

  /** Listener to be called when matrix changes. */
  private Listener listener = null;
  /** Current status of the enabled property. */
  private boolean enabled = false;
  /** Whether rotation is enabled. */
  private boolean rotationEnabled = false;
  /** Whether scaling is enabled. */
  private boolean scaleEnabled = true;
  /** Whether translation is enabled. */
  private boolean translationEnabled = true;
  /** Minimum scale the image is kept at. */
  private float targetScale = 1.0f;
  /** View's bounds, in absolute coordinates. */
  private final RectF viewBounds = new RectF();
  /** Image's bounds, in relative coordinates (relative to the view size). */
  private final RectF imageBounds = new RectF();
  /** Helper rect for temporary usage. */
  private final RectF workingBounds = new RectF();
  /** Detector that is used to recognize touch gestures. */
  private TransformGestureDetector gestureDetector;
  /** Transform at the start of the current gesture. */
  private final Matrix baseMatrix = new Matrix();
  /** Transform that is currently being used. It is the result of combining base transform and
   * transform from the gesture detector. */
  private final Matrix imageMatrix = new Matrix();
  /** Temporary matrix to avoid allocations. */
  private final Matrix tempMatrix = new Matrix();
  /** Temporary value[] to avoid allocations. */
  private final float[] matrixValues = new float[9];
  /** Whether the image covers the whole view in both dimensions. */
  private boolean inBounds = false;
  /** Whether the image is at its expected scale */
  private boolean scaleReached = true;

  /**
   * Registers this controller as the detector's listener, so every gesture callback below rewrites
   * imageMatrix.
   */
  public DefaultZoomableController(TransformGestureDetector gestureDetector) {
    this.gestureDetector = gestureDetector;
    this.gestureDetector.setListener(this);
  }

  public static DefaultZoomableController create() {
    return new DefaultZoomableController(
        TransformGestureDetector.create());
  }

  /** Updates inBounds value corresponding to the current transform matrix. */
  private void updateInBounds() {
    // inBounds is true only when the mapped image is at least as large as the view in both
    // dimensions; a smaller image gets a positive centering offset. Example: view 100, image 80
    // gives offset 10, so it is not in bounds.
    RectF workingRect = workingBounds;
    workingRect.set(imageBounds);
    imageMatrix.mapRect(workingRect);
    float left = computeOffset(
        workingRect.left,
        workingRect.width(),
        viewBounds.width());
    float top = computeOffset(
        workingRect.top,
        workingRect.height(),
        viewBounds.height());
    float right = computeOffset(
        workingRect.right,
        workingRect.width(),
        viewBounds.width());
    float bottom = computeOffset(
        workingRect.bottom,
        workingRect.height(),
        viewBounds.height());
    inBounds = (left <= 0 && top <= 0 && right <= 0 && bottom <= 0);
  }

  private void clampTranslation() {
    // make sure that the image does not translate outside of its bounds
    RectF workingRect = workingBounds;
    workingRect.set(imageBounds);
    imageMatrix.mapRect(workingRect);
    // Each edge is kept within [viewSize - imageSize, 0], or centered if the image is smaller.
    // Example: view 100, image 150 at left 10 gives clamp(10, -50, 0) = 0, a shift of -10.
    float left = computeOffset(workingRect.left, workingRect.width(), viewBounds.width());
    float top = computeOffset(workingRect.top, workingRect.height(), viewBounds.height());
    if (left != workingRect.left || top != workingRect.top) {
      imageMatrix.postTranslate(left - workingRect.left, top - workingRect.top);
      // Gesture tracking is stopped whenever a correction shifts the image.
      gestureDetector.stopTracking();
    }
    updateInBounds();
  }

  @Override
  public void addListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public void setImageBounds(RectF imageBounds) {
    this.imageBounds.set(imageBounds);
  }

  @Override
  public boolean isAnimating() {
    // Reports true only while the scale is above targetScale and the image covers the view;
    // scaleReached is maintained by limitScale.
    return !scaleReached && inBounds;
  }

  /**
   * Both matrices go back to identity, but targetScale keeps its last value.
   */
  public void reset() {
    gestureDetector.startTracking();
    baseMatrix.reset();
    imageMatrix.reset();
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (enabled) {
      return gestureDetector.onTouchEvent(event);
    }
    return false;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (!enabled) {
      reset();
    }
  }

  private float clamp(float value, float min, float max) {
    return Math.min(Math.max(min, value), max);
  }

  @Override
  public void setViewBounds(RectF viewBounds) {
    this.viewBounds.set(viewBounds);
  }

  @Override
  public void onTransformBegin(TransformGestureDetector detector) {
    // Snapshot at gesture start; updates apply the detector's transform to this base instead of
    // stacking changes per event.
    baseMatrix.set(imageMatrix);
  }

  @Override
  public void onTransformUpdate(TransformGestureDetector detector) {
    // Rebuilt from the base on every update, in this order: rotate, scale, scale floor, translate,
    // then clamp.
    imageMatrix.set(baseMatrix);
    if (rotationEnabled) {
      // radians to degrees
      float angle = detector.getRotation() * 57.29578f;
      imageMatrix.postRotate(angle, detector.getCenterX(), detector.getCenterY());
    }
    if (scaleEnabled) {
      float scale = detector.getScale();
      imageMatrix.postScale(scale, scale, detector.getCenterX(), detector.getCenterY());
    }
    // The scale floor is applied before translation so it pivots on the gesture center.
    limitScale(detector.getCenterX(), detector.getCenterY());
    if (translationEnabled) {
      float translationX = detector.getTranslationX();
      float translationY = detector.getTranslationY();
      imageMatrix.postTranslate(translationX, translationY);
    }
    clampTranslation();
    if (listener != null) {
      listener.onMatrixChanged(imageMatrix);
    }
  }

  @Override
  public void onTransformEnd(TransformGestureDetector detector) {
  }

  /** Computes offset to make sure we don't have too much left/right or top/bottom space. */
  private float computeOffset(float offset, float imageSize, float viewSize) {
    // Example: view 100, image 60 gives 20 (centered); view 100, image 150 at offset -70 gives
    // clamp(-70, -50, 0) = -50.
    float diff = viewSize - imageSize;
    return (diff > 0) ? diff / 2 : clamp(offset, diff, 0);
  }

  @Override
  public Matrix getMatrix() {
    return imageMatrix;
  }

  @Override
  public void zoomToPoint(float scale, float imageX, float imageY) {
    // The new scale becomes the floor for every later gesture as well.
    targetScale = scale;

    if (scaleEnabled) {
      // postScale multiplies the current scale. Example: current 1 and scale 2 give 2, so
      // limitScale applies a delta of 1.
      imageMatrix.postScale(scale, scale, imageX, imageY);
    }
    limitScale(imageX, imageY);
    clampTranslation();

    // The next gesture then starts from the zoomed matrix.
    baseMatrix.set(imageMatrix);
  }

  private void limitScale(float imageX, float imageY) {
    // Reads MSCALE_X only, which equals the zoom factor only while no rotation is applied.
    float currentScale = getScale();
    if(currentScale <= targetScale) {
      // At or below the floor, the image is rescaled to exactly targetScale around the pivot.
      // Example: current 0.5 and target 1 give delta 2.
      float deltaScale = targetScale / currentScale;
      imageMatrix.postScale(deltaScale, deltaScale, imageX, imageY);
      scaleReached = true;
    }else {
      scaleReached = false;
      updateInBounds();
    }
  }

  @Override
  public float getScale() {
    imageMatrix.getValues(matrixValues);
    return matrixValues[Matrix.MSCALE_X];
  }
}
