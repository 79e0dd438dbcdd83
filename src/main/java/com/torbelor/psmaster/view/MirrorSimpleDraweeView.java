/*
 * SimpleDraweeView that can draw its content mirrored left to right. When mirrorEnabled is set,
 * onDraw flips the canvas about the view's center before the normal drawing and restores it
 * afterwards, so the flip touches only this view's content. setMirror stores the flag and
 * invalidates, so the view redraws with the new setting.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 能够镜像显示的图片
 */
public class MirrorSimpleDraweeView extends SimpleDraweeView {
    private boolean mirrorEnabled = false;

    public MirrorSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public MirrorSimpleDraweeView(Context context) {
        super(context);
    }

    public MirrorSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MirrorSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MirrorSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mirrorEnabled) {
            canvas.save();
            // A scale of -1 on x about the center flips the content within its own bounds; in a
            // 200px wide view, x = 30 is drawn at 170.
            canvas.scale(-1, 1, getWidth() / 2, getHeight() / 2);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    public void setMirror(boolean mirror) {
        mirrorEnabled = mirror;
        invalidate();
    }
}
