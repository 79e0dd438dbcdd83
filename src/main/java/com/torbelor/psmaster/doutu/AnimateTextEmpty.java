/*
 * Draws the text statically, grey and centred, for the no-effect choice. prepare lowers the font
 * from 60 until the text fits within 260 reference units, then records its width, layout height
 * and ascent. drawText scales those by canvas width over 300 to centre the text.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import rx.Observable;

/**
 * 空效果，静态居中显示文字
 */
public class AnimateTextEmpty implements IAnimateText {
  private final String text;
  private final Paint paint;

  // 实际文字大小。用来居中
  private float textWidth;
  private float textHeight;
  private float ascent;
  private int textSize;

  public AnimateTextEmpty(String text, Context context) {
    this.text = text;
    this.textSize = 60;

    paint = new Paint();
    paint.setColor(Color.GRAY);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(textSize);
    paint.setAntiAlias(true);
  }

  @Override
  public void drawText(Canvas canvas, float progress) {
    float ratio = canvas.getWidth() / 300f;
    paint.setTextSize(textSize * ratio);

    // 居中
    float x = (canvas.getWidth() - textWidth * ratio) / 2;
    // Centres the layout box vertically, then offsets by the negative ascent to reach the
    // baseline.
    float y = (canvas.getHeight() - textHeight * ratio) / 2 - ascent * ratio;

    canvas.drawText(text, x, y, paint);
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    textWidth = paint.measureText(text);
    // For example, if the text measures 300 at size 60, the size drops one step at a time until it
    // measures at most 260.
    while (textWidth > 260) {
      textSize--;
      paint.setTextSize(textSize);
      textWidth = paint.measureText(text);
    }

    TextPaint textPaint = new TextPaint(paint);
    StaticLayout layout = new StaticLayout(
        text, textPaint, (int) textWidth, Layout.Alignment.ALIGN_NORMAL, 1,
        0, false);
    textHeight = layout.getHeight();
    ascent = paint.getFontMetrics().ascent;

    // 整个时间都是静态的，随便给个时间即可
    return Observable.just(
        new AnimateTextInfo(1, System.currentTimeMillis(), 300, 120, 100));
  }
}
