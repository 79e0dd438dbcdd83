/*
 * Turns a drag of the resize handle into scale and rotation of the selected picture. It reads the
 * state that RotateTouchListener captured on the down event and writes the results to the model,
 * then asks the renderer to lay out and rotate the view.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.orhanobut.logger.Logger;

class RotateGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RotateTouchListener touchListener;

    RotateGestureListener(RotateTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets the detector keep delivering the scroll events of this drag.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float distance = touchListener.getDistanceFromCenter(e2);
        Logger.t(PastePicBaseRender.class.getSimpleName()).d("pointO: %s\nmovePoint:(%f, %f)", touchListener.centerPoint.toString(), e2.getRawX(), e2.getRawY());
        // Scale is proportional to the finger's distance from the centre. For example, starting
        // 100px away at scale 1.0 and dragging to 150px gives scale 1.5.
        float scaleFactor = distance / touchListener.startDistance;
        float scale = touchListener.startScale * scaleFactor;
        touchListener.pic.setScale(scale);
        touchListener.render.layoutPicView(touchListener.picView, touchListener.pic);

        // Both vectors are taken from the original down point and the current point, so the angle
        // is the total turn since the drag began and is added to the starting rotation rather than
        // accumulated.
        touchListener.startPoint.set(e1.getRawX() - touchListener.centerPoint.x, e1.getRawY() - touchListener.centerPoint.y);
        touchListener.movePoint.set(e2.getRawX() - touchListener.centerPoint.x, e2.getRawY() - touchListener.centerPoint.y);
        float angle = (float) touchListener.computeAngle(touchListener.startPoint, touchListener.movePoint);
        touchListener.pic.setDegree(touchListener.startRotation + angle);
        touchListener.render.updateRotation(touchListener.picView, touchListener.pic);

        return true;
    }
}
