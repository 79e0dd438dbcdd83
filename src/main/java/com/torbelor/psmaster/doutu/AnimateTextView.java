/*
 * Plays an IAnimateText as a live preview: setContent stores the drawer and its AnimateTextInfo,
 * onMeasure fits the view to the animation's aspect ratio, and onDraw draws the frame for the
 * current time and schedules the next.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * 生成动态文字的预览控件。
 */
public class AnimateTextView extends View {
  private IAnimateText animateText;
  private AnimateTextInfo info;

  public AnimateTextView(Context context) {
    super(context);
  }

  public AnimateTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setContent(IAnimateText animateText, AnimateTextInfo info) {
    this.animateText = animateText;
    this.info = info;
    // Layout is requested because the measured size depends on the new info's width and height.
    requestLayout();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (animateText != null) {
      animateText.drawText(canvas, info.progressAt(System.currentTimeMillis()));
      // Invalidating from onDraw keeps redrawing frame after frame for as long as content is set.
      invalidate();
    } else {
      super.onDraw(canvas);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (info == null) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    // Fits inside both specs: a 300x120 animation in 600x600 gets scale min(2, 5) = 2 and measures
    // 600x240.
    float scale = Math.min((float) MeasureSpec.getSize(widthMeasureSpec) / info.getWidth(),
        (float) MeasureSpec.getSize(heightMeasureSpec) / info.getHeight());
    super.onMeasure(
        MeasureSpec.makeMeasureSpec((int) (info.getWidth() * scale), MeasureSpec.getMode(widthMeasureSpec)),
        MeasureSpec.makeMeasureSpec((int) (info.getHeight() * scale), MeasureSpec.getMode(heightMeasureSpec)));
  }
}
