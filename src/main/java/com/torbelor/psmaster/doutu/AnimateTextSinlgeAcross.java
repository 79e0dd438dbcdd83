/*
 * Draws one line of bold black text with a white outline sliding across the canvas. prepare()
 * builds the paints and reports a 300 by 120 animation, and drawText, which needs those paints,
 * places the text from a progress value.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import rx.Observable;

/**
 * 从右往左穿过屏幕的文字。
 */
public class AnimateTextSinlgeAcross implements IAnimateText {
  private final Context context;
  private final String text;
  private final long duration;
  private TextPaint fillPaint;
  private TextPaint strokePaint;
  private int baseY;

  public AnimateTextSinlgeAcross(Context context, String text) {
    this.context = context;
    this.text = text;
    // Grows with text length: three characters give 200 * 3 + 1700 = 2300.
    duration = 200 * text.length() + 1700;
  }

  @Override
  public void drawText(Canvas canvas, float progress) {
    // Sizes are given for a 300-wide canvas; a 600-wide canvas gives factor 2 and a text size of
    // 72.
    float factor = canvas.getWidth() / 300f;
    fillPaint.setTextSize(36 * factor);
    strokePaint.setTextSize(36 * factor);
    // Ascent is negative, so subtracting it puts the top of the text about 40 * factor below the
    // canvas top.
    baseY = (int) (factor * 40 - fillPaint.getFontMetrics().ascent);
    int textWidth = (int) fillPaint.measureText(text);
    // 移动的总距离：文字宽度加画布宽度再加 10
    textWidth += canvas.getWidth() + 10;
    int x = canvas.getWidth() + 5;

    // At progress 0 the text starts 5 px past the right edge; at progress 1 x is -measuredWidth -
    // 5, fully past the left edge.
    x = x - (int) (textWidth * progress);
    // 画一个阴影
    canvas.drawText(text, x - 1, baseY - 1, strokePaint);
    canvas.drawText(text, x, baseY, fillPaint);
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    fillPaint = new TextPaint();
    fillPaint.setTextSize(36);
    fillPaint.setColor(Color.BLACK);
    fillPaint.setAntiAlias(true);
    fillPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    strokePaint = new TextPaint();
    strokePaint.setTextSize(36);
    strokePaint.setStrokeWidth(4);
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setAntiAlias(true);
    strokePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

    return Observable.just(new AnimateTextInfo(duration, System.currentTimeMillis(), 300, 120));
  }
}
