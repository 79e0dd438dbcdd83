/*
 * Draws text that shrinks away and grows back, character by character, over a 2640 ms clip laid
 * out in a 300-wide reference space. The constructor splits the text into code points and picks
 * one to three rows of six. prepare must run before drawText, because it creates the paints and
 * computes each character's centre with them. drawText scales the stored positions and the 40-unit
 * font by canvas width over 300, and picks a size factor from the progress and whether the
 * character index is even or odd.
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
 * 渐隐效果
 */
public class AnimateTextAlphaOut implements IAnimateText{
  /**
   * 每个文字坐标
   *
   * [i, 0]: 第i+1个字的x坐标
   * [i, 1]: 第i+1个字的y坐标
   */
  private float[][] positions;

  private TextPaint fillPaint;
  private TextPaint strokePaint;
  private final Context context;
  private final String text;
  private final List<String> characters;
  private final int length;
  private final int lineCount;

  public AnimateTextAlphaOut(Context context, String text) {
    this.context = context;
    this.text = text;
    characters = new ArrayList<>();
    // Entries are taken per code point index, so length is the code point count rather than the
    // number of UTF-16 units.
    UTF16SupportString string = new UTF16SupportString(text);
    for (int i = 0; i < string.codePointCount(); i++) {
      characters.add(string.codePointToString(i));
    }
    length = characters.size();

    // 计算占用几行
    if (length < 7) {
      // Rows hold six characters: 1 to 6 characters give 1 row, 7 to 12 give 2, and 13 or more
      // give 3.
      lineCount = 1;
    } else if (length < 13) {
      lineCount = 2;
    } else {
      lineCount = 3;
    }
  }

  @Override
  public void drawText(Canvas canvas, float progress) {
    float ratio = canvas.getWidth() / 300f;

    for (int i = 0; i < length; i++) {
      // The factor scales text size, not transparency: it falls linearly to 0, then climbs back to
      // 1. Even characters bottom out at 0.2727 (about 720 of 2640 ms) and odd ones at 0.3485
      // (about 920 ms). Both formulas reach exactly 1 at 0.6818 (1800 ms); for example, an even
      // character at 0.6818 gives 0.4091/0.4091.
      float alpha;

      if (progress > 0.6818f) {
        // 恢复到原大小
        alpha = 1.0f;
      } else {
        if (i % 2 == 0) {
          if (progress < 0.2727f) {
            alpha = 1 - progress / 0.2727f;
          } else {
            alpha = (progress - 0.2727f) / 0.4091f;
          }
        } else {
          if (progress < 0.3485f) {
            alpha = 1 - progress / 0.3485f;
          } else {
            alpha = (progress - 0.3485f) / 0.3333f;
          }
        }
      }
      fillPaint.setTextSize(alpha * 40 * ratio);
      strokePaint.setTextSize(alpha * 40 * ratio);

      // The white stroke is drawn first so the black fill covers its inner half and leaves an
      // outline.
      canvas.drawText(characters.get(i),
          ratio * positions[i][0], ratio * positions[i][1], strokePaint);
      canvas.drawText(characters.get(i),
          ratio * positions[i][0], ratio * positions[i][1], fillPaint);
    }
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    fillPaint = new TextPaint();
    fillPaint.setColor(Color.BLACK);
    fillPaint.setTextSize(40);
    fillPaint.setTextAlign(Paint.Align.CENTER);
    fillPaint.setAntiAlias(true);

    strokePaint = new TextPaint();
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(4);
    strokePaint.setTextSize(40);
    strokePaint.setTextAlign(Paint.Align.CENTER);
    strokePaint.setAntiAlias(true);

    positions = computePositions();

    return Observable.just(
        new AnimateTextInfo(2640, System.currentTimeMillis(), 300, 200));
  }

  private float[][] computePositions() {
    float[][] positions = new float[length][2];

    // 每一行的起始位置
    float x = 0;
    float y = 0;

    for (int i = 0; i < length; i++) {
      // Every sixth character starts a new row, centred by measuring up to six characters at the
      // 40-unit reference size.
      if (i % 6 == 0) {
        // 起始x坐标
        String line = "";
        for (int j = i; j < Math.min(length, i + 6); j++) {
          line += characters.get(j);
        }
        x = (300 - fillPaint.measureText(line)) / 2;

        // y
        switch (lineCount) {
          case 1:
            y = 76;
            break;
          case 2:
            // For example, with 8 characters lineCount is 2, and the second row starts at i = 6,
            // so y = 1*61+51 = 112.
            y = i / 6 * 61 + 51;
            break;
          case 3:
            y = i / 6 * 57 + 21;
            break;
        }
      }

      // Centre alignment makes the stored x the middle of the glyph; subtracting the negative
      // ascent puts the baseline below the row's top y.
      positions[i][0] = x + fillPaint.measureText(characters.get(i)) / 2;
      positions[i][1] = y - fillPaint.ascent();

      x += fillPaint.measureText(characters.get(i));
    }

    return positions;
  }
}
