/*
 * Draws text as rows of up to six characters that each rise from the bottom and fade out, with one
 * row starting every 600 ms. The constructor fixes the row count, the total duration, and each
 * row's start and length as fractions of progress. prepare only builds the paints, but it must run
 * before drawText. Positions are worked out in a 300-wide reference space and multiplied by canvas
 * width over 300.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 点赞效果
 */
public class AnimateTextClicking implements IAnimateText{
  private TextPaint fillPaint;
  private TextPaint strokePaint;

  private final Context context;
  private final String text;
  private final List<String> characters;
  private final int length;
  private final int lineCount;
  private final long duration;
  // 一个字符动画的延迟百分比例
  private final float charDelay;
  // 一个字符动画的持续百分比例
  private final float charDuration;
  private final float[] starts;
  private final String[] lines;



  public AnimateTextClicking(Context context, String text) {
    this.context = context;
    this.text = text;
    characters = new ArrayList<>();
    UTF16SupportString string = new UTF16SupportString(text);
    for (int i = 0; i < string.codePointCount(); i++) {
      characters.add(string.codePointToString(i));
    }
    length = characters.size();

    // 计算占用了几行
    if (length < 7) {
      lineCount = 1;
    } else if (length < 13) {
      lineCount = 2;
    } else {
      lineCount = 3;
    }

    // 计算持续时间
    duration = 1200 + lineCount * 600;

    // 计算每个字符动画开始的百分比延迟和持续时间
    charDelay = 600f / duration;
    charDuration = 1600f / duration;

    // 计算每行开始动画的百分比
    starts = new float[lineCount];
    // 每一行的文字
    lines = new String[lineCount];
    for (int i = 0; i < lineCount; i++) {
      starts[i] = i * charDelay;
      // 计算每行的内容
      String line = "";
      // Only the first lineCount*6 code points are copied, so characters past the eighteenth never
      // appear.
      for (int j = i * 6; j < Math.min(length, (i + 1) * 6); j++) {
        line += characters.get(j);
      }
      lines[i] = line;
    }
  }

  @Override
  public void drawText(Canvas canvas, float progress) {
    float zoom = canvas.getWidth() / 300f;

    fillPaint.setTextSize(40 * zoom);
    strokePaint.setTextSize(40 * zoom);

    // 判断每一行是否在移动
    for (int i = 0; i < lineCount; i++) {
      // A row is drawn only while progress is strictly inside its window; with 2 rows, row 1 shows
      // from progress 0.25 to about 0.917.
      if (starts[i] < progress && (progress - starts[i]) < charDuration) {
        // 动画时间为1600ms
        // 前40%不透明，之后逐渐消失
        float stillDurationRatio = 0.4f;
        // 计算x和y坐标
        int x = (int) ((300 * zoom - fillPaint.measureText(lines[i])) / 2);
        float animationProgress = (progress - starts[i]) / charDuration;
        // The baseline rises from 187 to 57 reference units across the row's window.
        int y = (int) ((187 - 130 * animationProgress) * zoom);

        // 计算透明度
        int alpha;
        if (animationProgress < stillDurationRatio) {
          // 不透明
          alpha = 0xff;
        } else {
          // Fades linearly from 255 at 40% of the window to 0 at its end; for example, at 0.7 the
          // value is 0.3*255/0.6 ≈ 127.
          alpha = (int) ((1 - animationProgress) * 0xff / 0.6f);
        }
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);

        // With the default left alignment x is the row's left edge, and subtracting descent keeps
        // the glyph bottoms at y. The stroke is drawn first so the fill sits on top.
        canvas.drawText(lines[i], x , y - fillPaint.descent(), strokePaint);
        canvas.drawText(lines[i], x, y - fillPaint.descent(), fillPaint);
      }
    }
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    fillPaint = new TextPaint();
    fillPaint.setColor(Color.BLACK);
    fillPaint.setAntiAlias(true);

    strokePaint = new TextPaint();
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(4);
    strokePaint.setAntiAlias(true);

    return Observable.just(
        new AnimateTextInfo(duration, System.currentTimeMillis(), 300, 200));
  }
}
