/*
 * Draws the text in three stacked rows, each in its own fixed fill colour over a white outline.
 * The first and third rows move left to right at 2 and 1.5 times the base speed, and the middle
 * row moves right to left. drawText sets scale, the text size and textWidth before the layer
 * methods read them, so the layers must only be called from there.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import rx.Observable;

/**
 * 三重颜色跨越文字效果
 */
public class ThreeColorAcrossText implements IAnimateText {
  private Paint fillPaint;
  private Paint strokePaint;
  /**
   * Read by the layers for the extra row gaps and the third row's offset.
   */
  private float scale;
  private String text;
  private long duration;
  private float textWidth;

  public ThreeColorAcrossText(Context context, String text) {
    this.text = text;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStrokeWidth(4);
    strokePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    // Same integer formula as the other across effect. For example, 2 characters give 364000 / 180
    // = 2022.
    duration = (300 + 32 * this.text.length()) * 1000 / 180;
  }

  private void drawFirstLayer(Canvas canvas, float ratio) {
    // The fill paint is shared, so each layer sets its own colour before drawing.
    fillPaint.setColor(0xff0088eb);
    // Starts fully off the left at ratio 0 (x = -textWidth) and reaches the right edge at ratio
    // 0.5, because 2 × 0.5 × (width + textWidth) - textWidth = width.
    float x = ratio * (canvas.getWidth() + textWidth) * 2 - textWidth;
    float y = fillPaint.getTextSize();
    canvas.drawText(text, x, y, strokePaint);
    canvas.drawText(text, x, y, fillPaint);
  }

  private void drawSecondLayer(Canvas canvas, float ratio) {
    fillPaint.setColor(0xfff1001d);
    float x = canvas.getWidth() - ratio * (canvas.getWidth() + textWidth);
    // The extra 4 × scale and 8 × scale on later rows add small scaled gaps between rows.
    float y = 2 * fillPaint.getTextSize() + 4 * scale;
    canvas.drawText(text, x, y, strokePaint);
    canvas.drawText(text, x, y, fillPaint);
  }

  private void drawThirdLayer(Canvas canvas, float ratio) {
    fillPaint.setColor(0xffffaa18);
    // Starts 12 × scale to the right of the first row's starting point, and moves 1.5 times the
    // base distance per unit of ratio.
    float x = (canvas.getWidth() + textWidth) * 1.5f * ratio - textWidth + 12 * scale;
    float y = 3 * fillPaint.getTextSize() + 8 * scale;
    canvas.drawText(text, x, y, strokePaint);
    canvas.drawText(text, x, y, fillPaint);
  }

  @Override
  public void drawText(Canvas canvas, float ratio) {
    // 如果是300px * 300px的画布，字体最大为32px，其他尺寸按比例处理
    scale = canvas.getWidth() / 300f;
    // For example, a 150px-wide canvas gives scale 0.5 and a 16px text size.
    fillPaint.setTextSize(32f * scale);
    strokePaint.setTextSize(32f * scale);
    textWidth = fillPaint.measureText(text);

    drawFirstLayer(canvas, ratio);
    drawSecondLayer(canvas, ratio);
    drawThirdLayer(canvas, ratio);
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
