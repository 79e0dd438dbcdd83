/*
 * Fills a grid with the text's characters one cell at a time along a spiral. The constructor fixes
 * 19 cells with column, row and reveal threshold; prepare() picks a character for each cell and
 * builds the paints, and must run before drawText, which draws every cell whose threshold the
 * progress has passed.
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
 * 文字墙。
 */
public class AnimateTextWall implements IAnimateText {
  private final Context context;
  private final String text;
  private final float[][] positions;
  // 每个位置对应的文字
  private List<String> lines;
  private TextPaint fillPaint;
  private TextPaint strokePaint;

  public AnimateTextWall(Context context, String text) {
    this.context = context;
    this.text = text;
    positions = createPositions();
  }

  @Override
  public void drawText(Canvas canvas, float progress) {
    // 以 300 宽的画布为基准，按比例缩放以适应实际宽度。
    float factor = canvas.getWidth() / 300f;
    fillPaint.setTextSize(50 * factor);
    strokePaint.setTextSize(50 * factor);
    for (int i = 0; i < positions.length; i++) {
      // Cell i appears once progress exceeds (i + 1) * 0.04, so the first shows after 0.04 and the
      // last after 0.76; the grid then stays full for the rest of the cycle.
      if (positions[i][2] < progress) {
        // 画一个阴影
        canvas.drawText(lines.get(i), (positions[i][0] * 50 + 25) * factor,
            (positions[i][1] * 50 + 48) * factor - fillPaint.ascent(), strokePaint);
        canvas.drawText(lines.get(i), (positions[i][0] * 50 + 25) * factor,
            (positions[i][1] * 50 + 48) * factor - fillPaint.ascent(), fillPaint);
      }
    }
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    lines = new ArrayList<>();
    UTF16SupportString string = new UTF16SupportString(text);
    // Always 19 entries, one per cell: code point i of the text, or the last code point repeated
    // once the text runs out.
    for (int i = 0; i < 19; i++) {
      if (i < string.codePointCount()) {
        lines.add(string.codePointToString(i));
      } else {
        lines.add(string.codePointToString(string.codePointCount() - 1));
      }
    }

    fillPaint = new TextPaint();
    fillPaint.setColor(Color.BLACK);
    fillPaint.setAntiAlias(true);

    strokePaint = new TextPaint();
    strokePaint.setColor(Color.WHITE);
    strokePaint.setStrokeWidth(8);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setAntiAlias(true);

    // Fixed 3120 duration and 300 by 300 size, whatever the text length.
    return Observable.just(new AnimateTextInfo(3120, System.currentTimeMillis(), 300, 300));
  }

  private float[][] createPositions() {
    float[][] positions = new float[19][3];
    // 记录转向动作
    int state = 0;
    int curX = 1;
    int curY = 1;
    // Right and bottom turning points move out by one after each turn while left and top stop at
    // 0, so the path winds outward: (1,1), (2,1), (3,1), (3,2), (2,2), (1,2), (0,2), (0,1), (0,0)
    // and on around to (1,3), covering a 5-by-4 grid except (0,3).
    int rightXStart = 3;
    int bottomYStart = 2;

    for (int i = 0; i < 19; i++) {
      setPosition(positions, i, curX, curY);
      switch (state) {
        // 向右移动
        case 0:
          ++curX;
          if (curX == rightXStart) {
            state = nextState(state);
            rightXStart++;
          }
          break;

        // 向下移动
        case 1:
          ++curY;
          if (curY == bottomYStart) {
            state = nextState(state);
            bottomYStart++;
          }
          break;

        // 向左移动
        case 2:
          --curX;
          if (curX == 0) {
            state = nextState(state);
          }
          break;

        // 向上移动
        case 3:
          --curY;
          if (curY == 0) {
            state = nextState(state);
          }
          break;
      }
    }

    return positions;
  }

  /**
   * @param positions 位置数组
   * @param index 第几个位置
   * @param x 第几列
   * @param y 第几行
   */
  private void setPosition(float[][] positions, int index, int x, int y) {
    positions[index][0] = x;
    positions[index][1] = y;
    // 时间为第三个数
    positions[index][2] = (index + 1) * 0.04f;
  }

  /**
   * Cycles 0 to 3 and back to 0: right, down, left, up.
   */
  private int nextState(int curState) {
    if (curState < 3) {
      return curState + 1;
    } else {
      return 0;
    }
  }
}
