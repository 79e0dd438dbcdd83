/*
 * Lets the user pick a rectangle of an image file. setImage loads the file downsampled, turned
 * upright and fitted to the view, centers it as containerRect and places a crop rectangle of the
 * set ratio in the middle. Dragging inside the rectangle moves it and pinching scales it about the
 * focus point; clampCropRect then keeps it inside the image. onDraw dims everything outside the
 * rectangle, and getCroppedBitmap cuts the matching pixels from the loaded bitmap. One Matrix is
 * shared as scratch for every rectangle change: each use resets it with a set call before mapping
 * cropRect in place.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.torbelor.model.util.SizeUtil;

import java.io.IOException;

public class ImageCropView extends View {
    private String imagePath;
    private Paint maskPaint, borderPaint;
    private ScaleGestureDetector scaleDetector;
    private DisplayMetrics displayMetrics;
    /**
     * Crop rectangle in view coordinates, changed in place by every gesture.
     */
    private RectF cropRect = new RectF();
    /**
     * Where the bitmap sits in the view, as set by centerBitmap; onDraw and getCroppedBitmap both
     * rely on it matching the bitmap's size and position.
     */
    private Rect containerRect = new Rect();
    /**
     * Width over height of the crop rectangle, read only by centerCropRect.
     */
    private float ratio = 1f;
    private Bitmap bitmap;
    private Matrix matrix;
    /**
     * Pointer position of the last handled event, so each move applies only the change since then.
     */
    private float lastTouchX, lastTouchY;

    public ImageCropView(Context context) {
        this(context, null);
    }

    public ImageCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtil.dpToPx(2f, context));

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        matrix = new Matrix();

        displayMetrics = getResources().getDisplayMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bitmap == null)
            return;

        // The bitmap is drawn unscaled at the container's corner, so view pixels inside
        // containerRect map one to one onto bitmap pixels.
        canvas.drawBitmap(bitmap, containerRect.left, containerRect.top, null);

        // The dim and the hole go into a separate layer so DST_OUT removes only the dim and not
        // the bitmap beneath; restoreToCount then composites the layer over it.
        int saveLayerState = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        {
            // Start the layer fully transparent, then fill it with black at alpha 0xaa.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawColor(0xaa000000);
            // With DST_OUT the opaque mask paint erases the dim inside the crop rectangle, leaving
            // the image at full brightness there; the white border is stroked on top.
            canvas.drawRect(cropRect, maskPaint);
            canvas.drawRect(cropRect, borderPaint);
        }
        canvas.restoreToCount(saveLayerState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        // Only events that land inside the crop rectangle are handled; any other event returns
        // false, including a move that has slipped outside, and lastTouchX/Y then keep the last
        // point inside.
        if (!this.cropRect.contains(x, y)) {
            return false;
        }

        // The scale detector sees every handled event, so one move event can both scale and shift
        // cropRect before the clamp runs.
        scaleDetector.onTouchEvent(event);

        float dx, dy;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                dx = x - lastTouchX;
                dy = y - lastTouchY;

                // Example: a last point of (300, 400) and a current one of (310, 395) shift
                // cropRect by (10, -5).
                matrix.setTranslate(dx, dy);
                matrix.mapRect(cropRect);
                clampCropRect();

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                invalidate();
                break;
        }

        // Updated after every handled action, including down, so the first move is measured from
        // the touch-down point.
        lastTouchX = x;
        lastTouchY = y;

        return true;
    }

    public void setImage(String path) {
        this.imagePath = path;

        // Loading and placing read getWidth and getHeight, which are zero before layout, so the
        // work is queued with post. The order matters: centerBitmap needs the bitmap, and
        // centerCropRect needs containerRect.
        post(() -> {
            loadBitmap();
            centerBitmap();
            centerCropRect();
            invalidate();
        });
    }

    /**
     * Takes effect only when centerCropRect next runs from the task that setImage queues; a later
     * call leaves the current rectangle unchanged.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    private void loadBitmap() {
        BitmapFactory.Options boundsOpt = new BitmapFactory.Options();
        boundsOpt.inJustDecodeBounds = true;
        // Decoding from DENSITY_DEFAULT to the screen density scales the image by
        // displayMetrics.density, so the raw outWidth and outHeight are multiplied by it below.
        boundsOpt.inTargetDensity = boundsOpt.inScreenDensity = displayMetrics.densityDpi;
        boundsOpt.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        BitmapFactory.decodeFile(imagePath, boundsOpt);

        if (boundsOpt.outWidth * displayMetrics.density <= getWidth()
                && boundsOpt.outHeight * displayMetrics.density <= getHeight()) {
            boundsOpt.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, boundsOpt);
        } else {
            // Adjust scale
            int scale = 1;
            // Doubles the sample size while halving once more would still leave either side at
            // least the view's size. Example: 4000x3000 into a 1000x1500 view halves the width to
            // 2000 at scale 1 and to 1000 at scale 2; at 4 it halves to 500 with the height at
            // 375, so the scale ends at 4.
            while (boundsOpt.outWidth / scale / 2 >= getWidth()
                    || boundsOpt.outHeight / scale / 2 >= getHeight()) {
                scale *= 2;
            }

            // Decode
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // No density options on this path; the exact fit comes from the scaling step that
            // follows.
            opts.inSampleSize = scale;
            bitmap = BitmapFactory.decodeFile(imagePath, opts);

            // Scale
            float scaleWidth = Math.min((float) getWidth() /  bitmap.getWidth(),
                    (float) getHeight() / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) (bitmap.getWidth() * scaleWidth),
                    (int) (bitmap.getHeight() * scaleWidth), false);
        }

        // Rotate the image to proper direction if needed.
        int orientation;
        try {
            // An unreadable file or EXIF block falls back to normal orientation, leaving the
            // bitmap unturned.
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            orientation = ExifInterface.ORIENTATION_NORMAL;
            e.printStackTrace();
        }

        if (orientation == ExifInterface.ORIENTATION_NORMAL ||
                orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            return;
        }

        Matrix correctOrientation = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                correctOrientation.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                correctOrientation.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                correctOrientation.setRotate(180);
                correctOrientation.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                correctOrientation.setRotate(90);
                correctOrientation.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                correctOrientation.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                correctOrientation.setRotate(-90);
                correctOrientation.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                correctOrientation.setRotate(-90);
                break;
            default:
                break;
        }

        // A 90 or 270 degree turn swaps the sides, so fit the turned size into the view again.
        RectF turned = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        correctOrientation.mapRect(turned);
        // Shrinks only and never enlarges. Example: a 1000x750 bitmap turned 90 degrees is
        // 750x1000; in a 1000x800 view, fit = min(1, 1.33, 0.8) = 0.8, giving 600x800.
        float fit = Math.min(1f, Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        correctOrientation.postScale(fit, fit);

        // Applies the turn, the mirror and the fit in one filtered pass.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), correctOrientation, true);
    }

    private void clampCropRect() {
        // First, a rectangle larger than the image on either side is scaled down uniformly until
        // both sides fit.
        if (this.cropRect.width() > this.containerRect.width()
                || this.cropRect.height() > this.containerRect.height()) {

            float scale = Math.min(this.containerRect.width() / this.cropRect.width(),
                    this.containerRect.height() / this.cropRect.height());

            // Without a pivot, setScale scales about the view origin, which also moves the
            // rectangle; the shift below brings it back inside.
            this.matrix.setScale(scale, scale);
            this.matrix.mapRect(this.cropRect);
        }

        float dx = 0;
        float dy = 0;

        // Then shift by the overshoot on each axis; because the rectangle now fits, moving it in
        // from one side cannot push it past the other. Example: with the container at x 0..1000, a
        // rectangle at 900..1100 gives dx = -100 and ends at 800..1000.
        if (this.cropRect.left < this.containerRect.left) {
            dx = this.containerRect.left - this.cropRect.left;
        } else if (this.cropRect.right > this.containerRect.right) {
            dx = this.containerRect.right - this.cropRect.right;
        }

        if (this.cropRect.top < this.containerRect.top) {
            dy = this.containerRect.top - this.cropRect.top;
        } else if (this.cropRect.bottom > this.containerRect.bottom) {
            dy = this.containerRect.bottom - this.cropRect.bottom;
        }

        this.matrix.setTranslate(dx, dy);
        this.matrix.mapRect(this.cropRect);
    }

    private void centerCropRect() {
        int cropWidth, cropHeight;

        // Example: a 1000x750 bitmap with ratio 1 is wider (1.33), so the height is 750*3/4 = 562
        // and the width is 562. Either way the derived side stays within the bitmap.
        if (((float) bitmap.getWidth() / bitmap.getHeight()) < ratio) {
            //宽定高
            cropWidth = bitmap.getWidth() * 3 / 4;
            cropHeight = (int) (cropWidth / ratio);
        } else {
            //高定宽
            cropHeight = bitmap.getHeight() * 3 / 4;
            cropWidth = (int) (cropHeight * ratio);
        }

        // Centered within containerRect, whose size equals the bitmap's after centerBitmap.
        cropRect.left = (containerRect.width() - cropWidth) / 2 + containerRect.left;
        cropRect.top = (containerRect.height() - cropHeight) / 2 + containerRect.top;
        cropRect.right = cropRect.left + cropWidth;
        cropRect.bottom = cropRect.top + cropHeight;
    }

    private void centerBitmap() {
        // Example: a 1000x750 bitmap in a 1000x1500 view gets containerRect (0, 375, 1000, 1125).
        containerRect.left = (getWidth() - bitmap.getWidth()) / 2;
        containerRect.top = (getHeight() - bitmap.getHeight()) / 2;
        containerRect.right = containerRect.left + bitmap.getWidth();
        containerRect.bottom = containerRect.top + bitmap.getHeight();
    }

    public Bitmap getCroppedBitmap() {

        Rect cropBounds = new Rect();
        // Rounded to whole pixels and moved into bitmap coordinates by subtracting the container's
        // corner, which works because onDraw draws the bitmap unscaled there. The bitmap must
        // already be loaded by setImage's task.
        cropRect.round(cropBounds);

        return Bitmap.createBitmap(
                bitmap,
                cropBounds.left - containerRect.left, cropBounds.top - containerRect.top,
                cropBounds.width(), cropBounds.height());
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();

            // The factor is relative to the previous scale event and is held to 0.4..3 for each
            // event; the move branch of onTouchEvent clamps the result within the same event.
            scaleFactor = Math.max(.4f, Math.min(scaleFactor, 3f));

            // Scaling about the focus keeps the point between the fingers fixed while the
            // rectangle grows or shrinks.
            matrix.setScale(scaleFactor, scaleFactor,
                    detector.getFocusX(),
                    detector.getFocusY());

            matrix.mapRect(cropRect);

            return true;
        }
    }
}
