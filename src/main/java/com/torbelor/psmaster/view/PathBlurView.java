/*
 * Shows an image with strokes over it that reveal a second mask bitmap, and lets the user pan and
 * pinch-zoom. originBitmap is drawn through originMatrix. Strokes are rasterised into pathBitmap,
 * a view-sized buffer, and inside an offscreen layer the mask is composited onto them with SRC_IN,
 * so mask pixels appear only where strokes cover. Pan and zoom steps apply the same scale or
 * translation to all three display matrices so the layers stay aligned, while baseMatrix keeps the
 * fit-to-view state that limits zoom-out and panning. Each gesture's paths go into an undo/redo
 * history that undo and redo replay into pathBitmap, and the Callback is called without a null
 * check, so setCallback must come first.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class PathBlurView extends View implements ViewTreeObserver.OnGlobalLayoutListener {

    /* How the image should be zoomed/translated/etc. */
    private Matrix originMatrix = new Matrix();
    /**
     * Fit-to-view transform of originBitmap captured in onGlobalLayout; the minimum zoom and the
     * pan limits in clampTranslation are both measured against it.
     */
    private Matrix baseMatrix = new Matrix();
    /**
     * Maps maskBitmap into view coordinates; fitted on its own in onGlobalLayout, then scaled and
     * translated in step with originMatrix.
     */
    private Matrix maskMatrix = new Matrix();

    /**
     * Maps pathBitmap into view coordinates. pathBitmap has the view's own size, so the fit starts
     * as identity (a 1080x1920 bitmap into a 1080x1920 view); its inverse turns touch points into
     * bitmap coordinates.
     */
    private Matrix pathMatrix = new Matrix();

    private Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints a transparent colour with SRC_IN, which clears pathBitmap pixels under the stroke, so
     * the mask is hidden there again.
     */
    private Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Erase path being extended; it is the same object held in the newest undo entry, so lineTo
     * calls also grow the history.
     */
    private Path currentPath = new Path();

    private Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap originBitmap;
    private Bitmap maskBitmap;

    /**
     * View-sized ARGB buffer with every rasterised stroke; created in onSizeChanged, so it is null
     * before the first size pass.
     */
    private Bitmap pathBitmap;

    private Canvas pathCanvas;

    private ScaleGestureDetector scaleDetector;

    /**
     * Last position of the tracked pointer in view coordinates; translateView derives each pan
     * delta from it.
     */
    private float lastX;
    private float lastY;

    /**
     * Shared SRC_IN mode: the mask, drawn as source over the stroke layer, keeps its colour only
     * where the strokes have alpha.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private boolean disabled;
    /**
     * Set when a second pointer appears and cleared only on ACTION_UP or ACTION_CANCEL, so the
     * rest of that gesture stays pan/zoom even after one finger lifts.
     */
    private boolean multiTouch;

    private UndoRedo<PathMode> undoRedo = new UndoRedo<>();

    private Callback callback;

    /**
     * Previous point of the current draw stroke, in view coordinates; each new segment starts
     * here.
     */
    private float lastDrawX;
    private float lastDrawY;

    /**
     * Values for setMode; any other value makes dispatchTouch consume touches without acting.
     */
    private static final int MODE_DRAW = 0;
    private static final int MODE_ERASE = 1;

    private int mode = MODE_DRAW;

    private boolean touchAble = true;

    public PathBlurView(Context context) {
        this(context, null);
    }

    // 擦除笔迹
    private boolean handleEraseTouch(MotionEvent event) {
        int action = event.getAction();
        touchPoints[0] = event.getX();
        touchPoints[1] = event.getY();

        // Erase points are mapped into pathBitmap space before the path is built, while draw
        // strokes are built in view space and mapped per segment; both end in the same bitmap
        // coordinates.
        pathMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(mappedPoints, touchPoints);
        float x = mappedPoints[0];
        float y = mappedPoints[1];

        // getAction is not masked here, so pointer-down and pointer-up actions carry index bits
        // and fall through to super.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startErasePath(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                continueErasePath(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }

        return super.onTouchEvent(event);
    }


    // 正常画笔
    private boolean handleDrawTouch(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                addStrokeSegment(x, y);
                invalidate();
                return true;
            // Nothing is finalised on ACTION_UP: the undo entry was pushed on ACTION_DOWN and
            // already holds every segment.
            case MotionEvent.ACTION_UP:
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Current on-screen rectangle of originBitmap. It reuses the originRect field, which
     * clampTranslation also overwrites, so the result must be read before another call.
     */
    private RectF getRectF() {
        originRect.set(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        originMatrix.mapRect(originRect);
        return originRect;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            // Clamp example: current scale 2, base scale 1, factor 0.4 gives 0.8 < 1, so the
            // factor becomes 1 / 2 = 0.5 and the image lands exactly at base scale.
            float origScale = MatrixUtil.getScale(originMatrix);
            float minScale = MatrixUtil.getScale(baseMatrix);

            // Don't zoom out below the base scale
            if (origScale * scale < minScale) {
                scale = minScale / origScale;
            }

            // If image size smaller than view port, allow the image to be scaled from center of
            // view port, otherwise use the focal point
            float centerX = detector.getFocusX();
            float centerY = detector.getFocusY();

            final RectF currentBitmapRect = getRectF();
            // An axis on which the image fits inside the view is scaled about the view centre, so
            // a small image stays centred instead of drifting toward the fingers.
            if (currentBitmapRect.width() <= getWidth()) {
                centerX = getWidth() / 2;
            }

            if (currentBitmapRect.height() <= getHeight()) {
                centerY = getHeight() / 2;
            }

            // No clamp runs here; the pan move that handleZoomTouch processes for the same events
            // calls clampTranslation.
            originMatrix.postScale(scale, scale, centerX, centerY);
            maskMatrix.postScale(scale, scale, centerX, centerY);
            pathMatrix.postScale(scale, scale, centerX, centerY);

            callback.onScale(scale);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            callback.onScaleBegin();
            return super.onScaleBegin(detector);
        }
    }

    public PathBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener only fires from handleZoomTouch, which feeds every event to this detector.
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        initPaints();
    }

    private void initPaints() {
        // Draw strokes are soft-edged by the 10-pixel blur filter, so the revealed mask fades at
        // the edges; erase strokes have round caps and no blur.
        blurPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setStrokeWidth(40);
        blurPaint.setAlpha(100);
        blurPaint.setColor(0xfff5f5f5);



        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeWidth(40);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setColor(0x00000000);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    private List<Path> strokePaths;
    /**
     * The empty list is pushed before any segment exists and filled by addStrokeSegment later, so
     * a tap without movement still adds an undo entry; pushing also clears the redo history.
     */
    private void startStroke(float x, float y) {
        strokePaths = new ArrayList<>();
        undoRedo.push(new PathMode(strokePaths, MODE_DRAW));

        notifyHistoryChanged();
        lastDrawX = x;
        lastDrawY = y;
    }

    private Matrix inverseMatrix = new Matrix();

    /**
     * Each move adds a separate two-point segment rather than extending one path, so only the new
     * piece is drawn into the buffer. Mapping example: at 2x zoom with no translation, a move from
     * (100,100) to (200,100) is stored as (50,50) to (100,50).
     */
    private void addStrokeSegment(float x, float y) {
        Path path = new Path();
        path.moveTo(lastDrawX, lastDrawY);
        path.lineTo(x, y);
        pathMatrix.invert(inverseMatrix);
        path.transform(inverseMatrix);

        strokePaths.add(path);
        pathCanvas.drawPath(path, blurPaint);
        lastDrawX = x;
        lastDrawY = y;
    }

    /**
     * Receives coordinates already mapped into pathBitmap space; the single path is stored in the
     * undo entry and grows in continueErasePath.
     */
    private void startErasePath(float x, float y) {
        currentPath = new Path();
        currentPath.moveTo(x, y);
        List<Path> paths = new ArrayList<>();
        paths.add(currentPath);
        undoRedo.push(new PathMode(paths, MODE_ERASE));
        notifyHistoryChanged();
    }

    private void continueErasePath(float x, float y) {
        currentPath.lineTo(x, y);
        // The whole erase path is redrawn on every move; since it only clears pixels, repeating
        // earlier parts changes nothing.
        pathCanvas.drawPath(currentPath, erasePaint);
    }

    /**
     * One undo entry: the paths of a single gesture and the mode that picks the paint when the
     * history is replayed.
     */
    private static class PathMode {
        List<Path> paths;
        int type;

        PathMode(List<Path> paths, int type) {
            this.paths = paths;
            this.type = type;
        }
    }

    /**
     * Set when the view or origin size changes; the next global layout refits the matrices and
     * clears it.
     */
    private boolean layoutPending = true;

    /**
     * Fits the origin, mask and path bitmaps into the view once a layout is pending.
     */
    @Override
    public void onGlobalLayout() {
        // Past this check, maskBitmap and pathBitmap are read without null checks, so both must
        // exist once originBitmap is set.
        if (!layoutPending || originBitmap == null) {
            return;
        }

        RectF originRect = new RectF(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        RectF maskRect = new RectF(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        RectF pathRect = new RectF(0, 0, pathBitmap.getWidth(), pathBitmap.getHeight());
        RectF thisRect = new RectF(0, 0, getWidth(), getHeight());

        // Each bitmap is fitted and centred on its own; refitting discards any earlier pan or
        // zoom.
        originMatrix.setRectToRect(originRect, thisRect, Matrix.ScaleToFit.CENTER);
        maskMatrix.setRectToRect(maskRect, thisRect, Matrix.ScaleToFit.CENTER);
        pathMatrix.setRectToRect(pathRect, thisRect, Matrix.ScaleToFit.CENTER);

        baseMatrix.set(originMatrix);

        layoutPending = false;
    }

    private float[] touchPoints = new float[2];
    private float[] mappedPoints = new float[2];

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        boolean sizeChanged = (w != oldw) || (h != oldh);

        if (sizeChanged) { // Create or resize the path bitmap to the new view size
            if (pathBitmap == null) {
                pathBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                pathCanvas = new Canvas(pathBitmap);
            } else {
                // Existing strokes are stretched to the new size rather than cleared; the
                // requested refit recomputes pathMatrix for the new dimensions.
                pathBitmap = Bitmap.createScaledBitmap(pathBitmap, w, h, true);
                pathCanvas.setBitmap(pathBitmap);

                // The path Matrix needs to be recalculated as well
                layoutPending = true;
                requestLayout();
            }
        }
    }

    /**
     * Renders the stroke-and-mask composite from onDraw, without the image, into a new transparent
     * view-sized bitmap, so pixels stay transparent where no stroke covers. The xfermode is reset
     * afterwards because onDraw shares bitmapPaint.
     */
    public Bitmap getBluredBitmap() {
        Bitmap newbit = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        newbit.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(newbit);
        canvas.drawBitmap(pathBitmap, pathMatrix, bitmapPaint);
        bitmapPaint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, maskMatrix, bitmapPaint);
        bitmapPaint.setXfermode(null);
        return newbit;
    }

    /**
     * On-screen image rectangle clipped to the view. Example: translation -50, scale 2, width 300
     * gives left 0 and right min(view width, 550); the max with left + 1 keeps at least one pixel
     * of width.
     */
    public Rect getBounds() {
        int transX = (int) MatrixUtil.getTranslateX(originMatrix);
        int transY = (int) MatrixUtil.getTranslateY(originMatrix);
        float scale = MatrixUtil.getScale(originMatrix);

        int disWidth = (int) (originBitmap.getWidth() * scale);
        int disHeight = (int) (originBitmap.getHeight() * scale);

        Rect bound = new Rect();
        bound.left = Math.max(0, transX);
        bound.top = Math.max(0, transY);
        bound.right = Math.min(getWidth(), Math.max(bound.left + 1, transX + disWidth));
        bound.bottom = Math.min(getHeight(), Math.max(bound.top + 1, transY + disHeight));

        return bound;
    }

    public Bitmap getOriginBitmap() {
        return originBitmap;
    }

    public Matrix getOriginMatrix() {
        return originMatrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Routing: not touchable declines; disabled means pan/zoom only; the first event with two
        // pointers switches the rest of the gesture to pan/zoom and seeds the pan anchor;
        // otherwise the mode picks draw or erase.
        if (!touchAble) {
            return false;
        }

        if (disabled) {
            return handleZoomTouch(event);
        } else {
            if (!multiTouch && event.getPointerCount() == 2) {
                onPointerDown(event);
                multiTouch = true;
            }
            if (multiTouch) {
                return handleZoomTouch(event);
            } else {
                return dispatchTouch(event);
            }
        }
    }

    private boolean dispatchTouch(MotionEvent event) {
        switch (mode) {
            case MODE_DRAW:
                return handleDrawTouch(event);
            case MODE_ERASE:
                return handleEraseTouch(event);
        }

        return true;
    }


    /**
     * -1 means no pointer is tracked; translateView relies on onPointerDown having set a real id.
     */
    private int activePointerId = -1;

    /**
     * Scratch rectangles reused on every move to avoid allocation; originRect is also what
     * getRectF returns.
     */
    RectF originRect = new RectF();
    RectF baseRect = new RectF();

    // Pan the bitmap by applying a translation to the image Matrix
    private void translateView(MotionEvent event) {
        int pointerIndex = event.findPointerIndex(activePointerId);
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);

        float tdx = x - lastX;
        float tdy = y - lastY;

        final RectF currentBitmapRect = getRectF();
        // No panning along an axis on which the image already fits inside the view.
        if (currentBitmapRect.width() <= getWidth()) {
            tdx = 0;
        }
        if (currentBitmapRect.height() <= getHeight()) {
            tdy = 0;
        }
        originMatrix.postTranslate(tdx, tdy);
        maskMatrix.postTranslate(tdx, tdy);
        pathMatrix.postTranslate(tdx, tdy);

        // Listeners get the raw delta here and the clamp correction from clampTranslation as a
        // second call, so they must add both.
        callback.onTranslate(tdx, tdy);

        lastX = x;
        lastY = y;

        clampTranslation();
    }

    /**
     * Only allow the image to be translated within the bounds of its base position
     */
    private void clampTranslation() {
        // Zoom never drops below base scale, so the current image is at least as large as its base
        // rectangle; any edge pulled inside it is pushed back. Example: base left 0 and current
        // left 30 gives deltaX -30.
        baseRect.set(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        baseMatrix.mapRect(baseRect);

        originRect.set(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        originMatrix.mapRect(originRect);

        float deltaX = 0, deltaY = 0;
        if (originRect.left > baseRect.left) {
            deltaX = baseRect.left - originRect.left;
        }
        if (originRect.right < baseRect.right) {
            deltaX = baseRect.right - originRect.right;
        }
        if (originRect.top > baseRect.top) {
            deltaY = baseRect.top - originRect.top;
        }
        if (originRect.bottom < baseRect.bottom) {
            deltaY = baseRect.bottom - originRect.bottom;
        }

        originMatrix.postTranslate(deltaX, deltaY);
        maskMatrix.postTranslate(deltaX, deltaY);
        pathMatrix.postTranslate(deltaX, deltaY);

        callback.onTranslate(deltaX, deltaY);
    }

    private boolean handleZoomTouch(MotionEvent event) {
        // The detector sees every event first, so a scale step and a pan step can both act on the
        // same move event.
        scaleDetector.onTouchEvent(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // ACTION_DOWN only arrives here in disabled mode; otherwise the first pointer goes to
            // draw or erase.
            case MotionEvent.ACTION_DOWN:
                onPointerDown(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ending the gesture returns later touches to draw or erase.
                activePointerId = -1;
                multiTouch = false;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                translateView(event);
                invalidate();
                return true;
        }

        return super.onTouchEvent(event);
    }

    private void onPointerUp(MotionEvent event) {
        // The lifted pointer's index comes from the action bits. If it was the tracked one,
        // tracking moves to index 0 or 1, whichever stayed down, and the anchor restarts there so
        // the pan does not jump.
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int pointerId = event.getPointerId(pointerIndex);
        if (pointerId == activePointerId) { // Pick a new pointer to pick up the slack.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastX = event.getX(newPointerIndex);
            lastY = event.getY(newPointerIndex);
            activePointerId = event.getPointerId(newPointerIndex);
        }
    }

    private void onPointerDown(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        activePointerId = event.getPointerId(0);

        callback.onDragStart();
    }

    public void setBitmaps(Bitmap origin, Bitmap mask) {
        int oldWidth = originBitmap == null ? 0 : originBitmap.getWidth();
        int oldHeight = originBitmap == null ? 0 : originBitmap.getHeight();

        originBitmap = origin;
        maskBitmap = mask;

        // Only a change in origin size requests a refit, so swapping in same-sized bitmaps keeps
        // the current zoom and pan.
        if (oldWidth != origin.getWidth() || oldHeight != origin.getHeight()) {
            layoutPending = true;
            requestLayout();
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (originBitmap == null) {
            return;
        }

        // The image is drawn directly and only the strokes and mask go into the offscreen layer,
        // so SRC_IN combines the mask with the strokes and not with the image; restoring the layer
        // composites the result over the image.
        canvas.drawBitmap(originBitmap, originMatrix, null);

        int saved = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        canvas.drawBitmap(pathBitmap, pathMatrix, bitmapPaint);

        bitmapPaint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, maskMatrix, bitmapPaint);
        bitmapPaint.setXfermode(null);

        canvas.restoreToCount(saved);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This listener drives the refit in onGlobalLayout; it is removed again on detach.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        disabled = !enabled;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }


    public interface Callback {
        void onHistoryChanged(boolean canUndo, boolean canRedo);
        void onTranslate(float dx, float dy);
        void onScale(float scale);
        void onDragStart();
        void onScaleBegin();
    }

    public void undo() {
        // UndoRedo pops without checking and Stack.pop throws EmptyStackException on an empty
        // stack, so callers should follow the flags sent through onHistoryChanged.
        undoRedo.undo();
        notifyHistoryChanged();
        redrawAll();
        invalidate();
    }

    public void redo() {
        undoRedo.redo();
        notifyHistoryChanged();
        redrawAll();
        invalidate();
    }

    private void notifyHistoryChanged() {
        callback.onHistoryChanged(undoRedo.canUndo(), undoRedo.canRedo());
    }

    /**
     * Clears pathBitmap and replays every remaining entry from oldest to newest, since Stack
     * iterates bottom to top; order matters because erase entries only clear what earlier draw
     * entries painted.
     */
    private void redrawAll() {
        Stack<PathMode> paths = undoRedo.getUndoStack();
        clearCanvas(pathCanvas);
        for (PathMode pathMode : paths) {
            Paint usePaint = pathMode.type == MODE_DRAW ? blurPaint : erasePaint;
            for (Path path : pathMode.paths) {
                pathCanvas.drawPath(path, usePaint);
            }
        }
    }

    private void clearCanvas(Canvas canvas) {
        // CLEAR mode zeroes every pixel whatever colour is passed.
        canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
    }

    /**
     * Undo moves the newest entry onto the redo stack and redo moves it back; getUndoStack returns
     * the live stack for replay.
     */
    private static class UndoRedo<T> {
        private Stack<T> undoStack;
        private Stack<T> redoStack;

        UndoRedo() {
            undoStack = new Stack<>();
            redoStack = new Stack<>();
        }

        public void push(T t) {
            // The redo history is dropped whenever a new entry is pushed.
            // 只能沿一个方向重做/撤销
            redoStack.clear();

            undoStack.push(t);
        }

        public boolean canUndo() {
            return !undoStack.isEmpty();
        }

        public boolean canRedo() {
            return !redoStack.isEmpty();
        }

        public void undo() {
            redoStack.push(undoStack.pop());
        }

        public void redo() {
            undoStack.push(redoStack.pop());
        }

        public Stack<T> getUndoStack() {
            return undoStack;
        }
    }

    private static class MatrixUtil {
        /**
         * Raw matrix entries: index 0 is the x scale, 2 the x translation, 5 the y translation.
         * They equal the zoom and offset only without rotation or skew, which the setRectToRect,
         * postScale and postTranslate calls here never add.
         */
        public static float getScale(Matrix matrix) {
            float[] f = new float[9];
            matrix.getValues(f);
            return f[0];
        }

        public static float getTranslateX(Matrix matrix) {
            float[] f = new float[9];
            matrix.getValues(f);
            return f[2];
        }

        public static float getTranslateY(Matrix matrix) {
            float[] f = new float[9];
            matrix.getValues(f);
            return f[5];
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // Draws the masked path layer, cropped to the base image area, onto the given canvas
    public void drawResult(Canvas canvas) {
        // Crops from pathBitmap the area the image takes at base layout and stretches it over the
        // whole target canvas, then composites the full mask with SRC_IN; current pan and zoom
        // have no effect. Example: view 1080x1920, image 1000x500 gives base scale 1.08, size
        // 1080x540, translation (0,690), crop (0,690,1080,1230).
        Paint p = new Paint();
        Rect dstRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        int saved = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        float scale = MatrixUtil.getScale(baseMatrix);
        int bitmapWidth = (int) (originBitmap.getWidth() * scale);
        int bitmapHeight = (int) (originBitmap.getHeight() * scale);
        int transX = (int) MatrixUtil.getTranslateX(baseMatrix);
        int transY = (int) MatrixUtil.getTranslateY(baseMatrix);

        Rect pathRect = new Rect(transX, transY, transX
                + bitmapWidth,
                transY + bitmapHeight);
        canvas.drawBitmap(pathBitmap, pathRect, dstRect, p);

        p.setXfermode(xfermode);
        Rect maskSrcRect = new Rect(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
        canvas.drawBitmap(maskBitmap, maskSrcRect, dstRect, p);
        p.setXfermode(null);

        canvas.restoreToCount(saved);
    }
}
