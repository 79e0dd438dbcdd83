/*
 * Shows an image in a frame as a floating widget that the user can drag, resize and rotate from a
 * corner handle, mirror, and delete. Dragging the image and pulling the resize handle both rewrite
 * this view's FrameLayout.LayoutParams margins and size, so the parent must supply that
 * LayoutParams type. Rotation builds up in degree and is applied with setRotation. A single-finger
 * press shows the three handles and reports onTouched, while two-finger gestures are intercepted
 * and fed to a ScaleGestureDetector. getImageBitmap and the offset getters return the image's
 * pixels and its layout position.
 */
package com.torbelor.psmaster.doutu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torbelor.psmaster.R;

public class RotateZoomView extends FrameLayout {
    private ScaleGestureDetector scaleDetector;
    /**
     * Collects pinch scale factors, each composed around its gesture's focus point; starts as
     * identity.
     */
    private Matrix scaleMatrix = new Matrix();

    private ImageView imageView;
    private FrameLayout container;
    /**
     * Total rotation in degrees, summed from each resize-handle move and passed to setRotation.
     */
    private float degree;
    private ImageView resizeBtn;
    private ImageView flipBtn;
    private ImageView deleteBtn;
    private Callback callback;
    /**
     * Running totals behind the additive setTranslationX and setTranslationY overrides.
     */
    private float translationX, translationY;

    public RotateZoomView(Context context) {
        this(context, null);
    }

    public RotateZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public float getDegree() {
        return degree;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Bitmap getImageBitmap() {
        // The snapshot takes the image view's current size; createBitmap rejects a zero width or
        // height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(),
                imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // View.draw paints the content without the view's own transform properties, so a mirror
        // set through scaleX is missing from this snapshot.
        imageView.draw(canvas);

        // A mirrored image is mirrored again here by scaling x by -1 across the whole bitmap.
        if (imageView.getScaleX() == -1) {
            // Flip horizontally
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public int getOffsetX() {
        // Adds up the layout left edges of this view, the container and the image, giving the
        // image's left in the parent; translation and rotation are not included. Example: 50 + 20
        // margin + 4 padding = 74.
        return getLeft() + container.getLeft() + imageView.getLeft();
    }

    public int getOffsetY() {
        // Same sum as getOffsetX, using top edges.
        return getTop() + container.getTop() + imageView.getTop();
    }

    /**
     * Intercepts two-finger touches; a single-finger press enables the view
     * and notifies the callback.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getPointerCount()) {
            case 1:
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    setEnabled(true);
                    if (callback != null) {
                        callback.onTouched(this);
                    }
                }

                // Returning false lets the down event go on to the image drag listener and the
                // handles.
                return false;
            case 2:
                // Taking two-finger gestures routes them to onTouchEvent and the scale detector
                // instead of the children.
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Intercepted two-finger events go only to the scale detector, which updates scaleMatrix
        // through ScaleListener.
        return scaleDetector.onTouchEvent(event);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // Enabling shows all three handles; disabling sets them GONE so they leave layout too; the
        // container gets the same enabled state.
        container.setEnabled(isEnabled);
        if (isEnabled) {
            deleteBtn.setVisibility(VISIBLE);
            flipBtn.setVisibility(VISIBLE);
            resizeBtn.setVisibility(VISIBLE);
        } else {
            deleteBtn.setVisibility(GONE);
            flipBtn.setVisibility(GONE);
            resizeBtn.setVisibility(GONE);
        }

        super.setEnabled(isEnabled);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Adds to the current translation instead of replacing it.
     */
    @Override
    public void setTranslationX(float translationX) {
        // Example: calls with 5 and then 5 leave the view shifted by 10, not 5.
        this.translationX += translationX;

        super.setTranslationX(this.translationX);
    }

    @Override
    public void setTranslationY(float translationY) {
        // Same accumulating rule as setTranslationX, for the vertical axis.
        this.translationY += translationY;

        super.setTranslationY(this.translationY);
    }

    private void initViews(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        // Container
        container = new FrameLayout(context);
        container.setBackgroundResource(R.drawable.comb_custom_local_edit_bg);
        LayoutParams containerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 10dp margin leaves a border around the frame where the corner handles sit; the 2dp
        // padding keeps the image inside the background frame.
        int margin = DisplayUtil.dpToPx(10, context);
        containerParams.setMargins(margin, margin, margin, margin);
        container.setLayoutParams(containerParams);
        margin = DisplayUtil.dpToPx(2, context);
        container.setPadding(margin, margin, margin, margin);
        // Added before the handles, so FrameLayout draws the handles on top of the container.
        addView(container);

        // ImageView
        imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Dragging starts only from the image itself, not from the frame or the handles.
        imageView.setOnTouchListener(new ViewOnTouchListener());
        container.addView(imageView);

        // Delete button
        deleteBtn = new ImageView(context);
        deleteBtn.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        deleteBtn.setImageResource(R.drawable.btn_delete_text_area);
        deleteBtn.setOnClickListener(new DeleteClickListener());
        // With default FrameLayout gravity the delete handle sits at the top-left corner.
        addView(deleteBtn);

        // Horizontal flip button
        flipBtn = new ImageView(context);
        LayoutParams hLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hLayoutParams.gravity = Gravity.RIGHT;
        flipBtn.setLayoutParams(hLayoutParams);
        flipBtn.setImageResource(R.drawable.horizontally_flip);
        flipBtn.setOnClickListener(new HorizontalFlipClickListener());
        addView(flipBtn);

        // Resize button
        resizeBtn = new ImageView(context);
        LayoutParams resizeParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-right corner; PushBtnTouchListener relies on this when it estimates the centre
        // from the touch point.
        resizeParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        resizeBtn.setLayoutParams(resizeParams);
        resizeBtn.setImageResource(R.drawable.btn_resize);
        resizeBtn.setOnTouchListener(new PushBtnTouchListener());
        addView(resizeBtn);
    }

    /**
     * Host notifications: onTouched on a single-finger press, and onDeleted after the view has
     * already been removed from its parent.
     */
    public interface Callback {
        void onDeleted(RotateZoomView rotateZoomView);
        void onTouched(RotateZoomView rotateZoomView);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            // Composes with earlier factors around the gesture's focus point; for example, 1.1 and
            // then 1.1 give 1.21 overall.
            scaleMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());

            return true;
        }
    }

    /**
     * Moves the whole widget by rewriting its left and top margins, so the finger keeps the offset
     * it grabbed.
     */
    private class ViewOnTouchListener implements OnTouchListener {

        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) RotateZoomView.this.getLayoutParams();

            int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Stores the finger's offset from the margins in raw screen coordinates, which
                    // do not change when this view rotates. Example: raw x 300 with leftMargin 100
                    // stores 200.
                    x = (int) event.getRawX() - params.leftMargin;
                    y = (int) event.getRawY() - params.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // In the same example, raw x 350 sets leftMargin to 150, so the view moves
                    // 50px with the finger.
                    params.leftMargin = (int) event.getRawX() - x;
                    params.topMargin = (int) event.getRawY() - y;
                    RotateZoomView.this.setLayoutParams(params);
                    break;
            }
            // Consuming every event keeps the MOVE stream coming to this listener.
            return true;
        }
    }

    /**
     * Resize and rotate handle: the change in distance from an estimated centre scales the size,
     * and the finger's turn around that centre adds rotation.
     */
    private class PushBtnTouchListener implements OnTouchListener {

        /**
         * Stays fixed for the whole gesture; only ACTION_DOWN sets it.
         */
        private PointF center = new PointF();

        private PointF lastPoint = new PointF();
        private PointF currentPoint = new PointF();
        private PointF prevVector = new PointF();
        private PointF currVector = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) RotateZoomView.this.getLayoutParams();

            float x = event.getRawX();
            float y = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Puts the centre half the width and height up and to the left of the touch,
                    // which matches a handle at the bottom-right corner; width and height must
                    // hold pixel sizes.
                    center.set(x - params.width / 2f, y - params.height / 2f);
                    lastPoint.set(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    prevVector.set(lastPoint.x - center.x, lastPoint.y - center.y);
                    currentPoint.set(x, y);
                    currVector.set(currentPoint.x - center.x, currentPoint.y - center.y);
                    // Ratio of the distances from the centre; for example, 100px before and 120px
                    // now gives 1.2.
                    float ratio = currVector.length() / prevVector.length();

                    // The next move measures from this point, so each step's ratio multiplies and
                    // each step's angle adds.
                    lastPoint.set(currentPoint);

                    int newWidth = (int) (params.width * ratio);
                    int newHeight = (int) (params.height * ratio);
                    // Moving the margins by half the growth keeps the centre in place: width 200 ×
                    // 1.2 = 240, so leftMargin drops by 20. The int casts drop fractions on every
                    // step.
                    params.leftMargin -= (newWidth - params.width) / 2;
                    params.topMargin -= (newHeight - params.height) / 2;
                    params.width = newWidth;
                    params.height = newHeight;
                    RotateZoomView.this.setLayoutParams(params);

                    float degree = (float) angleBetween(prevVector, currVector);
                    RotateZoomView.this.degree += degree;

                    RotateZoomView.this.setRotation(RotateZoomView.this.degree);
                    // Counter-rotating keeps the delete and resize icons at a fixed on-screen
                    // angle while the widget turns.
                    RotateZoomView.this.deleteBtn.setRotation(-RotateZoomView.this.degree);
                    RotateZoomView.this.resizeBtn.setRotation(-RotateZoomView.this.degree);

                    break;
            }

            return true;
        }

        /**
         * Returns the signed angle in degrees from prevVector to currVector, between -180 and 180.
         */
        private double angleBetween(PointF prevVector, PointF currVector) {
            double cos = (prevVector.x * currVector.x + prevVector.y * currVector.y) /
                    (prevVector.length() * currVector.length());

            // Rounding can push the value slightly past 1 or -1, and acos would then return NaN.
            if (cos > 1) {
                cos = 1;
            } else if (cos < -1) {
                cos = -1;
            }

            // acos gives an unsigned angle from 0 to 180 degrees.
            double degree = radiansToDegrees(Math.acos(cos));

            // The sign of the 2D cross product gives the direction of turn. With screen y growing
            // downward, a positive value is clockwise, which matches a positive setRotation.
            // Example: (1,0) to (0,1) gives cos 0, so 90°, and a cross of 1, so +90.
            if (prevVector.x * currVector.y - prevVector.y * currVector.x < 0) {
                degree = -degree;
            }

            return degree;
        }

        private double radiansToDegrees(double radians) {
            // Example: Math.PI radians gives 180.
            return radians * 180 / Math.PI;
        }
    }

    private class HorizontalFlipClickListener implements OnClickListener {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onClick(View v) {
            // Toggles only the image's x scale between 1 and -1, so the frame and handles stay
            // unmirrored.
            if (imageView.getScaleX() == 1) {
                imageView.setScaleX(-1);
            } else {
                imageView.setScaleX(1);
            }
        }
    }

    private class DeleteClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ((ViewGroup) getParent()).removeView(RotateZoomView.this);

            // The view is removed first, so the callback sees it already detached.
            if (callback != null) {
                callback.onDeleted(RotateZoomView.this);
            }
        }
    }
}
