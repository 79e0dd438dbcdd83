/*
 * Draws an animated caption onto a Canvas for a given progress. The text is cut into one or two
 * lines, each drawn as an outline, an icon bitmap and a filled run of text, with a highlight that
 * sweeps right while a line too wide for the canvas scrolls left. Positions are in a 300-unit-wide
 * design space multiplied by scale, and icon pixels are divided by 3. Each line owns a time slot;
 * playedTime, which is totalDuration times progress, picks the active line, and every start time,
 * scroll state and offset derives from those slots.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class Ktv2Text implements IAnimateText {

  private final static int[] COLORS = {
    0xffeb0064, 0xffebbc00
  };

  private final static int[] ICONS = {
    R.drawable.music1_1, R.drawable.music1_2
  };

  private final static int[] SPEEDS = {
    7, 5

  };

  /**
   * Per-line layout in design units: offsets is the icon's left edge, baselines is the top of the
   * text, and paddings is the gap after the icon. durations holds extra milliseconds in each slot.
   */
  private final int[] offsets = new int[]{22, 78};
  private final int[] baselines = new int[]{35, 86};
  private final int[] paddings = new int[]{8, 11};
  private final int[] durations = new int[] {200, 800};

  private List<LineInfo> lines = new ArrayList<>();
  private Bitmap[] bitmaps = new Bitmap[2];

  private final UTF16SupportString text;

  private final int charCount;

  private final int lineCount;

  private Paint fillPaint;
  private Paint strokePaint;
  private Xfermode xfermode;

  private LineInfo currentLine;
  private long totalDuration;
  private float scale;

  private RectF rect;

  private Rect textBounds;

  private Matrix matrix;
  private int activeLine;
  private int highlightColor;
  private String content;

  public Ktv2Text(Context context, String content, int style) {
    text = new UTF16SupportString(content);
    charCount = text.codePointCount();
    this.content = content;

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    rect = new RectF();

    bitmaps[0] = BitmapFactory.decodeResource(context.getResources(),
      ICONS[style]);

    bitmaps[1] = BitmapFactory.decodeResource(context.getResources(),
      R.drawable.music2);

    // Up to 8 code points fit one line; more give a second line, which getLineText caps at code
    // point 16.
    lineCount = charCount <= 8 ? 1 : 2;

    textBounds = new Rect();

    matrix = new Matrix();

    highlightColor = COLORS[style];

    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setColor(0xffffffff);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(4);

    createLines();
    totalDuration = computeTotalDuration();
  }

  @Override public Observable<AnimateTextInfo> prepare() {
    return Observable.just(new AnimateTextInfo(totalDuration,
      System.currentTimeMillis(), 300, 150, 40));
  }

  private long computeTotalDuration() {
    long totalDuration = 0;
    for (LineInfo line : lines) {
      totalDuration += line.duration;
    }

    return totalDuration;
  }

  @Override public void drawText(Canvas canvas, float progress) {
    // Scale and text size follow the canvas width each frame, and every helper below reads them.
    scale = canvas.getWidth() / 300f;
    fillPaint.setTextSize(35f * scale);
    strokePaint.setTextSize(35f * scale);

    final float playedTime = totalDuration * progress;

    activeLine = findLineIndex(playedTime);

    for (int i = 0; i < lineCount; ++i) {
      currentLine = lines.get(i);

      fillPaint.getTextBounds(currentLine.text, 0, currentLine.text.length(),
        textBounds);

      // The outline is drawn outside the layer, so the SRC_IN highlight never tints it.
      drawStroke(canvas, i, playedTime);

      int saveLayer = canvas.saveLayer(0f, 0f, canvas.getWidth(),
        canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

      drawIcon(canvas, i, playedTime);

      drawFill(canvas, i, playedTime);

      // With SRC_IN the highlight rectangle colours only pixels already in the layer, which are
      // the icon and the filled text, and leaves the rest clear. The mode is reset afterwards so
      // later fillPaint draws paint normally.
      fillPaint.setXfermode(xfermode);
      drawHighlight(canvas, i, playedTime);
      fillPaint.setXfermode(null);

      canvas.restoreToCount(saveLayer);
    }
  }

  private void drawIcon(Canvas canvas, int line, float playedTime) {
    matrix.reset();

    // The translation is in icon pixels (×3) and is then scaled by scale/3, so the icon lands at
    // offsets[line] × scale plus the line's scroll offset, in screen pixels.
    float tx = (offsets[line] +
      getLineOffset(canvas, line, playedTime) / scale) * 3f;

    float ty = getIconY(line) * 3f;

    matrix.postTranslate(tx, ty);

    matrix.postScale(scale / 3f, scale / 3f);

    canvas.drawBitmap(bitmaps[line], matrix, fillPaint);
  }

  private float getIconY(int line) {
    return baselines[line] +
      textBounds.height() / 2 / scale -
      bitmaps[line].getHeight() / 2 / 3f;
  }

  private void drawHighlight(Canvas canvas, int line, float playedTime) {
    if (line > activeLine) {
      return;
    }

    fillPaint.setColor(highlightColor);

    rect.left = getLineStartX(line) + getLineOffset(canvas, line, playedTime);

    rect.top = Math.min(getIconY(line), baselines[line]) * scale;

    rect.right = getLineStartX(line) + getHighlightWidth(line, playedTime);

    rect.bottom = rect.top + Math.max(textBounds.height(),
      bitmaps[line].getHeight() * scale / 3f);

    canvas.drawRect(rect, fillPaint);
  }

  private float getLineStartX(int line) {
    if (line == 0) {
      return (offsets[line] + paddings[line]) * scale +
        bitmaps[line].getWidth() * scale / 3f;
    } else {
      return offsets[line] * scale;
    }
  }

  private float getHighlightWidth(int line, float playedTime) {
    ScrollState scrollState = getScrollState(line, playedTime);
    float scrollDistance = getScrollDistance(line);
    float lineTextWidth = getLineTextWidth(line);
    float speed =  lineTextWidth / scrollDistance;

    switch (scrollState) {
      case Scroll:
        // 速度高亮，进度offset从未知滚动到实际offset
        return speed * (playedTime - getLineStartTime(line));
      case Stop:
      default:
        return lineTextWidth;
    }
  }

  private float getLineTextWidth(int line) {
    float lineWidth = fillPaint.measureText(currentLine.text, 0,
      currentLine.visibleEnd);

    if (line == 0) {
      return lineWidth;
    } else {
      return lineWidth + paddings[line] * scale +
        bitmaps[line].getWidth() * scale / 3f;
    }
  }

  private void drawFill(Canvas canvas, int line, float playedTime) {
    fillPaint.setColor(0xFF1A8AD1);
    // Text starts at getIconX, right of the icon and padding, shifted by the scroll offset.
    // Subtracting textBounds.top, which is negative, puts the glyph tops at baselines[line] ×
    // scale.
    float lineOffX = getIconX(line) + getLineOffset(canvas, line, playedTime);
    canvas.drawText(currentLine.text, lineOffX,
      (baselines[line]) * scale - textBounds.top, fillPaint);
  }

  private void drawStroke(Canvas canvas, int line, float playedTime) {
    float lineOffX = getIconX(line) + getLineOffset(canvas, line, playedTime);
    float iconOffY = baselines[line] * scale - textBounds.top;

    canvas.drawText(currentLine.text, lineOffX, iconOffY, strokePaint);
  }

  private float getIconX(int line) {
    return (offsets[line] + paddings[line]) * scale +
      bitmaps[line].getWidth() * scale / 3f;
  }

  private float getLineOffset(Canvas canvas, int line, float playedTime) {
    if (line > activeLine) {
      return 0f;
    } else {
      float hiddenWidth =
        (offsets[line] + bitmaps[line].getWidth() / 3f + paddings[line]) *
          scale + fillPaint.measureText(currentLine.text) -
          canvas.getWidth() +  scale * 15f;
      if (hiddenWidth < 0) {
        return 0f;
      }

      ScrollState scrollState = getScrollState(line, playedTime);
      float lineScrollSpeed = hiddenWidth / (SPEEDS[line] * 200);

      switch (scrollState) {
        case Scroll:
          return -lineScrollSpeed * (playedTime - getLineStartTime(line));
        default:
          return -hiddenWidth;
      }
    }
  }

  private float getLineStartTime(int line) {
    float time = 0;

    for (int i = 0; i < line; ++i) {
      time += getLineDuration(i);
    }

    return time;
  }

  private ScrollState getScrollState(int line, float playedTime) {
    if (playedTime > getLineStartTime(line) + SPEEDS[line] * 200) {
      return ScrollState.Stop;
    } else {
      return ScrollState.Scroll;
    }
  }

  private float getScrollDistance(int line) {
    float distance =
      Math.min(currentLine.charCount, SPEEDS[line]) * 200;

    if (line == 0) {
      return distance;
    } else {
      return distance + 120;
    }
  }

  /**
   * Picks the line whose [start, end) slot holds playedTime; any time outside every slot gives 0.
   */
  private int findLineIndex(float playedTime) {
    for (int i = 0; i < lineCount; ++i) {
      float[] lineRange = getLineRange(i);
      if (playedTime >= lineRange[0] && playedTime < lineRange[1]) {
        return i;
      }
    }

    return  0;
  }

  private float[] getLineRange(int line) {
    float startTime = getLineStartTime(line);
    float endTime = startTime + getLineDuration(line);

    return new float[]{startTime, endTime};
  }

  private float getLineDuration(int line) {
    return lines.get(line).duration;
  }

  private void createLines() {
    for (int i = 0; i < lineCount; ++i) {
      LineInfo lineInfo = new LineInfo(getLineText(i), i);
      lines.add(lineInfo);
    }
  }

  private String getLineText(int line) {
    int end = Math.min((line + 1) * 8, charCount);
    return content.substring(
      text.getRange(line * 8)[0],
      text.getRange(end - 1)[1]);
  }

  enum ScrollState {
    Scroll, Stop
  }

  private class LineInfo {
    final String text;
    final boolean overflows;
    final int charCount;
    float duration;
    int clipEnd;
    int visibleEnd;

    public LineInfo(String text, int line) {
      this.text = text;
      UTF16SupportString utf16Text = new UTF16SupportString(text);
      charCount = utf16Text.codePointCount();
      duration = Math.min(charCount , SPEEDS[line]) * 200
        + durations[line];
      if (line == 1) {
        duration += 120;
      }

      overflows = charCount > SPEEDS[line];
      if (overflows) {
        clipEnd = utf16Text.getRange(SPEEDS[line] - 1)[1];
      }

      if (overflows) {
        visibleEnd = utf16Text.getRange(SPEEDS[line] - 1)[1];
      } else {
        visibleEnd = text.length();
      }
    }
  }
}
