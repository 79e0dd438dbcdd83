/*
 * Draws text that scrolls left on one line while its characters appear one at a time, next to a
 * ball image at the right edge that flips between two frames. The constructor sets the duration
 * from the code point count. prepare builds the paints, loads both bitmaps, and computes each
 * character's start progress and the total scroll width, so it must run before drawText. Layout is
 * in a 300-wide reference space scaled by canvas width over 300.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 龙珠弹幕效果
 */
public class AnimateTextDragonBall implements IAnimateText{
  /**
   * 每个文字开始出现的进度
   *
   * [0, 0]: 第一个字
   * [i, 0]: 第i+1个字
   */
  private float[][] positions;

  private TextPaint fillPaint;
  private TextPaint strokePaint;
  private Bitmap dragonBall;
  private Bitmap dragonBallOut;
  private final Context context;
  private final String text;
  private final List<String> characters;
  private final int length;
  private final long duration;
  // 一个字符开始的百分比延迟
  private final float charDelay;
  /**
   * Static, so every instance shares it; each prepare overwrites it through computePositions.
   */
  private static int baseline;
  // 全部字符滚动的宽度
  private float scrollWidth;

  public AnimateTextDragonBall(Context context, String text) {
    this.context = context;
    this.text = text;
    characters = new ArrayList<>();
    UTF16SupportString string = new UTF16SupportString(text);
    for (int i = 0; i < string.codePointCount(); i++) {
      characters.add(string.codePointToString(i));
    }
    length = characters.size();

    // For example, 4 characters give 1140+1040 = 2180 ms, so charDelay = 130/2180 ≈ 0.0596.
    duration = 1140 + length * 260;

    charDelay = 130f / duration;
  }

  @Override
  public void drawText(Canvas canvas, float progress) {
    float ratio = canvas.getWidth() / 300f;

    fillPaint.setTextSize(45 * ratio);
    strokePaint.setTextSize(45 * ratio);

    // 文字随进度向左滚动
    float x = (110 - scrollWidth * progress) * ratio;

    for (int i = 0; i < length; i++) {
      // Characters appear in order, so the ones shown always form a prefix, and each one advances
      // x by its measured width at the scaled size.
      if (progress > positions[i][0]) {
        canvas.drawText(characters.get(i), x, baseline * ratio, strokePaint);
        canvas.drawText(characters.get(i), x, baseline * ratio, fillPaint);

        x = x + fillPaint.measureText(characters.get(i));
      }
    }

    // index counts 130 ms steps. With 4 characters, steps 0 to 7 show the out frame on even steps,
    // and from step 8 on the plain frame stays.
    int index = (int) (progress / charDelay);
    float rate = (float) canvas.getHeight() / dragonBall.getHeight();
    Matrix matrix = new Matrix();
    matrix.setScale(rate, rate);
    // The bitmap is scaled to the canvas height and right-aligned with a margin of 6 reference
    // units.
    matrix.postTranslate(canvas.getWidth() - dragonBall.getWidth() * rate - ratio * 6, 0);
    if (index % 2 == 0 && index < length * 2) {
      canvas.drawBitmap(dragonBallOut, matrix, fillPaint);
    } else {
      canvas.drawBitmap(dragonBall, matrix, fillPaint);
    }
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    fillPaint = new TextPaint();
    fillPaint.setTextSize(45);
    fillPaint.setColor(Color.BLACK);
    fillPaint.setAntiAlias(true);

    strokePaint = new TextPaint();
    strokePaint.setTextSize(45);
    strokePaint.setStrokeWidth(4);
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setAntiAlias(true);

    positions = computePositions();
    dragonBall = BitmapFactory.decodeResource(context.getResources(), R.drawable.dragon_ball);
    dragonBallOut = BitmapFactory.decodeResource(context.getResources(), R.drawable.dragon_ball_out);
    // Measured at the 45-unit reference size; the line's left edge moves from 110 at progress 0 to
    // 110 minus this value at progress 1.
    scrollWidth = 110 + fillPaint.measureText(text) + 6 * length;

    return Observable.just(
        new AnimateTextInfo(duration, System.currentTimeMillis(), 300, 200));
  }

  private float[][] computePositions() {
    float[][] positions = new float[length][1];

    // 起始位置
    float x = 0;

    // 基线
    baseline = (int) (106 - fillPaint.ascent());

    // 中间顿的时间占比
    float radianDelay = charDelay * 2;

    for (int i = 0; i < length; i++) {
      // Characters start every two charDelay steps, which is every 260 ms; with 4 characters the
      // fourth starts at 6*0.0596 ≈ 0.358.
      x = i * radianDelay;
      positions[i][0] = x;
    }

    return positions;
  }
}
