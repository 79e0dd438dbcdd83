/*
 * Draws the text in three stacked rows that scroll from right to left at different speeds, each
 * painted as a white outline under a bold fill. drawText resizes both paints to the canvas width
 * and measures the text on every call, before the row methods read textWidth. prepare emits a
 * single info carrying the duration computed in the constructor.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import rx.Observable;

/**
 * 三重跨越文字效果
 */
public class ThreeAcrossText implements IAnimateText {
  private Paint fillPaint;
  private Paint strokePaint;
  private float textWidth;
  private String text;
  private long duration;

  public ThreeAcrossText(Context context, String text) {
    this.text = text;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStrokeWidth(4);
    strokePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    // Computed in int arithmetic and then widened. For example, 4 characters give (300 + 128) ×
    // 1000 / 180 = 2377 after integer division.
    duration = (300 + 32 * this.text.length()) * 1000 / 180;
  }

  private void drawFastScroll(Canvas canvas, float ratio) {
    // At ratio 0 the row starts at the right edge. With factor 2.22 it is fully off the left side
    // by ratio of about 0.45, while the slow row takes until ratio 1.
    float x = (canvas.getWidth() + textWidth) * -2.22f * ratio + canvas.getWidth();
    float y = fillPaint.getTextSize();
    canvas.drawText(text, x, y, strokePaint);
    canvas.drawText(text, x, y, fillPaint);
  }

  private void drawMediumScroll(Canvas canvas, float ratio) {
    float x = (canvas.getWidth() + textWidth) * -1.66f * ratio + canvas.getWidth();
    // Rows sit one text size apart, at baselines of 1, 2 and 3 times the size.
    float y= 2f * fillPaint.getTextSize();
    canvas.drawText(text, x, y, strokePaint);
    canvas.drawText(text, x , y, fillPaint);
  }

  private void drawSlowScroll(Canvas canvas, float ratio) {
    float x = canvas.getWidth() - ratio * (canvas.getWidth() + textWidth);
    float y = 3f * fillPaint.getTextSize();
    canvas.drawText(text, x, y, strokePaint);
    canvas.drawText(text, x, y, fillPaint );
  }

  @Override
  public void drawText(Canvas canvas, float ratio) {
    // 如果是300px * 300px的画布，字体最大为32px，其他尺寸按比例处理
    float scale = canvas.getWidth() / 300f;
    // For example, a 600px-wide canvas gives scale 2 and a 64px text size.
    fillPaint.setTextSize(32f * scale);
    strokePaint.setTextSize(32f * scale);
    textWidth = fillPaint.measureText(text);

    drawFastScroll(canvas, ratio);
    drawMediumScroll(canvas, ratio);
    drawSlowScroll(canvas, ratio);
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    return Observable.just(new AnimateTextInfo(
        duration,
        System.currentTimeMillis(),
        300,
        120
    ));
  }
}
