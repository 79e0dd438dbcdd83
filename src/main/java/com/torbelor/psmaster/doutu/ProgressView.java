/*
 * Draws a round progress indicator: a light grey ring with a translucent white pie sector over it,
 * covering the part not yet done and starting at the top. setProgress stores the fraction and
 * calls invalidate, so onDraw repaints with the new sector.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private float strokeWidth;
    private float progress;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF arcBounds = new RectF();

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        strokeWidth = DisplayUtil.dpToPx(3, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor("#e2e2e2"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Subtracting the stroke keeps the ring inside the view; both center coordinates use the
        // width.
        float r = (getWidth() - strokeWidth) / 2;
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, r, paint);

        paint.setColor(Color.parseColor("#e0ffffff"));
        paint.setStyle(Paint.Style.FILL);
        arcBounds.top = arcBounds.left = strokeWidth;
        arcBounds.right = getWidth() - strokeWidth;
        arcBounds.bottom = getHeight() - strokeWidth;
        // Angle 270 is the top, since Android measures clockwise from 3 o'clock. The negative
        // sweep runs counterclockwise: progress 0.25 gives -270, covering three quarters of the
        // circle.
        canvas.drawArc(arcBounds, 270, toSweepAngle(progress), true, paint);
    }

    public void setProgress(float progress){
        this.progress = progress;

        invalidate();
    }

    // 覆盖尚未完成的部分：进度为 0 时整圆，进度为 1 时为空
    private float toSweepAngle(float progress) {
        return 360 * progress - 360;
    }
}
