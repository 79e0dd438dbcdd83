/*
 * Touch handler for the resize button. On the down event it records the selected picture, its
 * view, the view's centre on screen, and the starting scale, rotation and finger distance. Every
 * event is then passed to a gesture detector whose RotateGestureListener turns the drag into scale
 * and rotation. The package-visible fields are the state the two classes share.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.IPastePic;

class RotateTouchListener implements View.OnTouchListener {
    final PastePicBaseRender render;
    private final GestureDetector gestureDetector;
    IPastePic pic;
    View picView;
    float startDistance;
    float startScale;
    float startRotation;
    final PointF centerPoint;
    final PointF startPoint;
    final PointF movePoint;
    private View parentView;

    RotateTouchListener(PastePicBaseRender render) {
        this.render = render;
        gestureDetector = new GestureDetector(new RotateGestureListener(this));
        centerPoint = new PointF();
        startPoint = new PointF();
        movePoint = new PointF();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            pic = render.selectedPic;
            picView = render.picViews.get(render.selectedPic);
            // With no selected view the touch is refused, so no gesture is tracked.
            if(picView == null) return false;

            parentView = (View) picView.getParent();
            int[] location = new int[2];
            parentView.getLocationOnScreen(location);
            // The screen centre is the parent's screen origin plus half the view size plus the
            // view's translation; rotation and scale are not included. For example, a parent at
            // (0, 100) and a 236x128 view translated by (182, 136) give (300, 300).
            centerPoint.set(location[0] + picView.getWidth() / 2 + picView.getTranslationX(),
                    location[1] + picView.getHeight() / 2 + picView.getTranslationY());
            startScale = pic.getScale();
            startRotation = pic.getDegree();
            startDistance = getDistanceFromCenter(event);
            Logger.t(PastePicBaseRender.class.getSimpleName()).d("pointO: %s\nstartPoint:(%f, %f)", centerPoint.toString(), event.getRawX(), event.getRawY());

            pic.setSelected(true);
        }

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Straight-line distance from the recorded centre to the event's raw screen point.
     */
    final float getDistanceFromCenter(MotionEvent e2) {
        float x = e2.getRawX();
        float y = e2.getRawY();
        float dx = x - centerPoint.x;
        float dy = y - centerPoint.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Angle between two vectors from the centre. The acos of the normalised dot product gives 0 to
     * 180 degrees, and the sign of the cross product gives the direction. For example, from (1, 0)
     * to (0, 1) gives 90 and to (0, -1) gives -90; because screen y grows downward, a positive
     * angle turns clockwise on screen.
     */
    final double computeAngle(PointF startPoint, PointF movePoint) {
        double sa = (startPoint.x * movePoint.x + startPoint.y * movePoint.y) /
                (startPoint.length() * movePoint.length());
        // Rounding can push the ratio slightly past 1 or -1, where acos returns NaN.
        if (sa > 1.0) {
            sa = 1.0;
        } else if (sa < -1.0) {
            sa = -1.0;
        }
        double angle = toDegrees(Math.acos(sa));
        if (startPoint.x * movePoint.y - startPoint.y * movePoint.x < 0)
            angle = -angle;
        return angle;
    }

    private double toDegrees(double arc) {
        return arc * 180.0 / Math.PI;
    }
}
