/*
 * Tracks up to two pointers from a stream of MotionEvents and reports gesture start, move and end
 * to a Listener. Any down or up event ends the running gesture and re-captures the remaining
 * pointers' ids and positions as both start and current points. It then restarts the gesture only
 * if one was running and a pointer is left; otherwise the next ACTION_MOVE starts it when
 * canStartGesture allows. The coordinate arrays are returned directly, so listeners read live
 * state.
 */
package com.torbelor.psmaster.doutu;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;

/**
 * 用于检测多点触摸手势
 */
public class MultiPointerGestureDetector {
  /**
   * Slot i of pointerIds, startX/Y and currentX/Y all describe the same tracked pointer.
   */
  private final int[] pointerIds = new int[2];

  private final float[] startX = new float[2];
  private final float[] startY = new float[2];

  private final float[] currentX = new float[2];
  private final float[] currentY = new float[2];

  private Listener listener = null;

  /**
   * Number of slots filled at the last down or up event, from 0 to 2.
   */
  private int pointerCount;
  private boolean started;

  public MultiPointerGestureDetector() {
    reset();
  }

  public static MultiPointerGestureDetector create() {
    return new MultiPointerGestureDetector();
  }

  /**
   * The started flag guards both notifiers, so the listener sees start and end calls strictly
   * alternate.
   */
  private void notifyGestureStart() {
    if (!started) {
      started = true;
      if (listener != null) {
        listener.onGestureStart(this);
      }
    }
  }

  private void notifyGestureEnd() {
    if (started) {
      started = false;
      if (listener != null) {
        listener.onGestureEnd(this);
      }
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public float[] getCurrentX() {
    return currentX;
  }

  public float[] getCurrentY() {
    return currentY;
  }

  public float[] getStartX() {
    return startX;
  }

  public float[] getStartY() {
    return startY;
  }

  @TargetApi(14)
  public void reset() {
    this.started = false;
    this.pointerCount = 0;

    for (int i = 0; i < pointerIds.length; i++) {
      pointerIds[i] = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) ? MotionEvent.INVALID_POINTER_ID : -1;
    }
  }

  /**
   * Does nothing without a running gesture. Otherwise it ends the gesture, makes the current
   * points the new start points, and starts a fresh gesture.
   */
  public void snapshotPositions() {
    if (!started) {
      return;
    }

    notifyGestureEnd();
    for (int i = 0; i < 2; i++) {
      startX[i] = currentX[i];
      startY[i] = currentY[i];
    }
    notifyGestureStart();
  }

  /**
   * Maps slot i to an event pointer index, skipping the pointer being lifted on up events. With
   * three pointers and ACTION_POINTER_UP at action index 0, slot 0 maps to 1 and slot 1 to 2. A
   * lone pointer's ACTION_UP maps slot 0 to 1, which is not below the count of 1, so -1 is
   * returned.
   */
  private int findActivePointerIndex(MotionEvent event, int pointerIndex) {
    int count = event.getPointerCount();

    int action = event.getActionMasked();
    int skipIndex = event.getActionIndex();

    if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) && pointerIndex >= skipIndex) {
      pointerIndex += 1;
    }

    return pointerIndex >= count ? -1 : pointerIndex;
  }

  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_POINTER_DOWN:
      case MotionEvent.ACTION_POINTER_UP:
        // Captured before notifyGestureEnd clears started.
        boolean wasStarted = started;
        notifyGestureEnd();
        reset();

        // Slots are filled in order and the loop stops at the first missing pointer, so
        // pointerCount equals the filled slots.
        for (int i = 0; i < pointerIds.length; i++) {
          int index = findActivePointerIndex(event, i);
          if (index == -1) {
            break;
          }

          pointerIds[i] = event.getPointerId(index);
          startX[i] = currentX[i] = event.getX(index);
          startY[i] = currentY[i] = event.getY(index);
          ++pointerCount;
        }
        // A restart only continues a gesture that was already running; a fresh touch waits for
        // ACTION_MOVE.
        if (wasStarted && pointerCount > 0) {
          notifyGestureStart();
        }

        return true;
      case MotionEvent.ACTION_MOVE:
        for (int i = 0; i < pointerIds.length; i++) {
          // Looks pointers up by id because event indexes shift as pointers come and go.
          // findPointerIndex gives -1 for an id not in the event, leaving that slot's position
          // unchanged.
          int index = event.findPointerIndex(pointerIds[i]);
          if (index != -1) {
            currentX[i] = event.getX(index);
            currentY[i] = event.getY(index);
          }
        }

        if (!started && canStartGesture()) {
          notifyGestureStart();
        }

        if (started && listener != null) {
          listener.onGestureMove(this);
          return true;
        }
        return true;
      // Cancel ends and clears tracking without capturing any pointers.
      case MotionEvent.ACTION_CANCEL:
        notifyGestureEnd();
        reset();
        return true;
      default:
        return true;
    }
  }

  /**
   * 返回当前跟踪的手指个数。
   */
  public int getPointerCount() {
    return pointerCount;
  }

  /**
   * Hook that subclasses can override to delay the start on ACTION_MOVE; here a gesture may always
   * start.
   */
  protected boolean canStartGesture() {
    return true;
  }

  public static interface Listener {
    void onGestureStart(MultiPointerGestureDetector detector);

    void onGestureEnd(MultiPointerGestureDetector detector);

    void onGestureMove(MultiPointerGestureDetector detector);
  }
}
