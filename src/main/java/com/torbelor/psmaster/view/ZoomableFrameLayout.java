/*
 * Lets the user pinch-zoom between 1x and 5x and drag its children, drawing them through one
 * Matrix. onInterceptTouchEvent claims multi-touch, or every event when the interceptAll attribute
 * is set. Otherwise it rewrites one-finger coordinates into content space for the children.
 * onTouchEvent sends claimed events to the scale detector once a second finger has appeared, and
 * to the gesture detector for dragging. onScale and onScroll update matrix and scaleFactor, then
 * clampTranslation keeps the content covering the view, and invalidate triggers dispatchDraw,
 * which applies the matrix. Callback receives every scale change.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.R;

public class ZoomableFrameLayout extends FrameLayout
        implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    /**
     * 2D矩阵
     */
    private Matrix matrix;

    /**
     * 逆矩阵，将屏幕坐标系上的坐标转化至用户坐标系上
     */
    private Matrix inverseMatrix;

    /**
     * 当前缩放尺度
     */
    private float scaleFactor = 1f;

    /**
     * 当前子View焦点在自身坐标系中的位置
     */
    private float focusPivotX;
    private float focusPivotY;

    /**
     * 减少分配
     */
    private final float[] point = new float[2];
    /**
     * Filled by getValues in dispatchDraw; only the translation and scale entries are read.
     */
    private final float[] matrixValues = new float[9];

    private int[] screenLocation;

    private int viewWidth = -1;
    private int viewHeight = -1;

    /**
     * Read from the styleable's first boolean. When true, every event is intercepted and the
     * children receive no touches.
     */
    private boolean interceptAll = false;

    /**
     * Highest finger count seen since the last ACTION_DOWN; scaling only happens after it goes
     * above 1.
     */
    private int maxPointerCount = 0;

    public ZoomableFrameLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        matrix = new Matrix();
        inverseMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
        screenLocation = new int[2];

        if (attrs != null) {
            TypedArray custom
                    = context.obtainStyledAttributes(attrs,
                    R.styleable.ZoomableFrameLayout, 0, 0);

            try {
                interceptAll
                        = custom.getBoolean(0, false);
            } finally {
                custom.recycle();
            }
        }
    }

    /**
     * 平移图片的左上角和右下角都不能进入ZoomableFrameLayout的显示区域内
     */
    private void clampTranslation() {
        // 左上角的坐标转换后不能大于0
        point[0] = point[1] = 0;
        // mapPoints turns the content origin into view coordinates. A positive value means a gap
        // has opened at the left or top.
        matrix.mapPoints(point);
        if (point[0] > 0) {
            // preTranslate works in content units, so the view-space gap is divided by
            // scaleFactor. For example, at scale 2 a 40px gap becomes a shift of 20 units, which
            // moves the content 40px left.
            matrix.preTranslate(-point[0] / scaleFactor, 0);
        }

        if (point[1] > 0) {
            matrix.preTranslate(0, -point[1] / scaleFactor);
        }

        // 右下角的坐标转换后不能小于viewWidth和viewHeight
        point[0] = viewWidth;
        point[1] = viewHeight;
        // Maps the content's bottom-right corner. Because the scale is never below 1, the content
        // is at least as large as the view, so the two clamps never pull against each other.
        matrix.mapPoints(point);
        if (point[0] < viewWidth) {
            matrix.preTranslate((viewWidth - point[0]) / scaleFactor, 0);
        }

        if (point[1] < viewHeight) {
            matrix.preTranslate(0, (viewHeight - point[1]) / scaleFactor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        matrix.getValues(matrixValues);
        // Translating and then scaling reproduces the matrix exactly, because it only ever holds
        // scale and translation, with no rotation or skew.
        canvas.translate(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        canvas.scale(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y]);

        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any second finger makes this layout take over the gesture, so the pinch reaches
        // onTouchEvent.
        if (ev.getPointerCount() > 1) {
            return true;
        }

        if (interceptAll) {
            return true;
        }

        float x = ev.getX();
        float y = ev.getY();

        /*
         * 让点击事件传递至子views。
         *
         * 子views的坐标系统比自身要小，同时要考虑缩放因素，所以要将自身坐标系中
         * 的点转换至子views坐标系上。可以将与当前所有矩阵transform的逆矩阵作用
         * 在ZoomableFrameLayout的坐标系上。
         */
        point[0] = x;
        point[1] = y;
        // Inverting on every event keeps inverseMatrix in step with matrix, which changes on each
        // scale and scroll.
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(point);

        // The event is changed in place, so it is sent on to the children in content coordinates.
        ev.setLocation(point[0], point[1]);

        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed) {
            getLocationOnScreen(screenLocation);
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // 缩放尺度
        float currentScaleFactor = detector.getScaleFactor();

        // Keeps the total scale within [1, 5] by shrinking this step. For example, at 4.5 a step
        // of 1.2 would give 5.4, so the step becomes 5/4.5 ≈ 1.111 and the new scale is exactly 5.
        if (scaleFactor * currentScaleFactor < 1) {
            currentScaleFactor = 1 / scaleFactor;
        } else if (scaleFactor * currentScaleFactor > 5) {
            currentScaleFactor = 5 / scaleFactor;
        }
        // scaleFactor mirrors the matrix's scale. The preScale that follows pivots on the content
        // point fixed in onScaleBegin, so that point stays put in view space.
        scaleFactor *= currentScaleFactor;

        // 双指中心点缩放
        matrix.preScale(currentScaleFactor, currentScaleFactor, focusPivotX, focusPivotY);

        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        // 双指移动引起的效果
        if (lastFocusX != null && lastFocusY != null) {
            // The movement of the finger focus is in view pixels, so it is applied with
            // postTranslate and not divided by the scale. The first event of a pinch only records
            // the focus.
            matrix.postTranslate((focusX - lastFocusX), focusY - lastFocusY);
        }

        lastFocusX = focusX;
        lastFocusY = focusY;
        // Clamping after both the scale and the pan means that zooming out near an edge pulls the
        // content back in.
        clampTranslation();

        if (callback != null) {
            callback.onScaleChanged(scaleFactor);
        }

        invalidate();

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // This local array hides the scratch field. The focus is converted into content
        // coordinates and kept as the pivot for the whole pinch.
        float[] point = {detector.getFocusX(), detector.getFocusY()};
        matrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(point);

        focusPivotX = point[0];
        focusPivotY = point[1];

        return true;
    }

    private Float lastFocusX;
    private Float lastFocusY;

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Clearing these stops the next pinch from jumping by the distance to the previous pinch's
        // focus.
        lastFocusX = null;
        lastFocusY = null;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on the down event lets GestureDetector go on to report scrolls in this
        // gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX and distanceY are view-pixel deltas, positive when the finger moves left or
        // up. Negating them and dividing by the scale gives a shift in content units. For example,
        // a 30px drag at scale 3 becomes a 10-unit preTranslate, which moves the content 30px.
        matrix.preTranslate(-distanceX / scaleFactor, -distanceY / scaleFactor);
        clampTranslation();

        invalidate();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // clampTranslation uses these as the content's size, so at scale 1 the content exactly
        // fills the view.
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Counting starts over with each gesture, so an earlier pinch does not turn on scaling
            // for this one.
            maxPointerCount = 1;
            if (!interceptAll) {
                // onInterceptTouchEvent left this down in content coordinates; map it back to
                // view coordinates so it matches the later moves.
                point[0] = event.getX();
                point[1] = event.getY();
                matrix.mapPoints(point);
                event.setLocation(point[0], point[1]);
            }

            Logger.t("ZoomableFrameLayout").d("ACTION_DOWN, 重置触摸周期最大触点数为1");
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            Logger.t("ZoomableFrameLayout").d("ACTION_UP, 重置触摸周期最大触点数为0");
            maxPointerCount = 0;
            break;
        default:
            // Moves and extra-finger events land here, because getAction() with a pointer index
            // never equals the plain DOWN, UP or CANCEL values.
            int pointerCount = event.getPointerCount();
            Logger.t("ZoomableFrameLayout").d("记录触摸周期最大触点数");
            if (pointerCount > maxPointerCount) {
                maxPointerCount = pointerCount;
            }
        }

        // One-finger gestures never reach the scale detector; once two fingers have been down, it
        // gets each event before the gesture detector.
        if (maxPointerCount > 1 && scaleDetector.onTouchEvent(event)) {
            Logger.t("ZoomableFrameLayout").d("scaleDetector");
            return true;
        }

        if (gestureDetector.onTouchEvent(event)) {
            Logger.t("ZoomableFrameLayout").d("gestureDetector");
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;


    /**
     * 重置矩阵为单位矩阵
     */
    public void reset() {
        // The callback is not told that the scale went back to 1.
        matrix.reset();
        inverseMatrix.reset();

        scaleFactor = 1f;

        invalidate();
    }

    public interface Callback {
        void onScaleChanged(float scaleFactor);
    }
}
