/*
 * Renders text into a transparent bitmap of a given size, for overlay on templates.
 * createTextBitmap is the plain-fill form of createStrokedTextBitmap. That method can load a
 * stored font, and when no size is given it picks one by binary search in calculateTextSize. It
 * lays the text out with a one-pixel side margin and vertical centering, then returns the bitmap
 * rotated by the requested angle. Font loading also corrects the font's download status in the
 * database to match the file on disk.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;

public class CoolBitmapMakeUtils {

    /**
     * Shared by the measuring layout and the drawn layout, so the height measured while sizing
     * matches what is drawn.
     */
    private static float lineSpacingMultiplier = 1.0f;
    private static float lineSpacingExtra = 0;
    /**
     * 默认字体的id。
     */
    public static int defaultFontId = -1;

    /**
     * Same as createStrokedTextBitmap, with a plain fill and no stroke.
     */
    public static Bitmap createTextBitmap(int width, int height, int textColor, int textSize, String text, TextAlign textAlign, long fontID, int angle) {
        return createStrokedTextBitmap(
                width,
                height,
                textColor,
                textSize,
                text,
                textAlign,
                fontID,
                angle,
                false,
                0);
    }
    /**
     * 创建一个透明背景的bitmap，然后根据给出的属性绘制一下上去。
     * @param isSyntheticBold 是否是假粗体（用描边的方式处理一下），没有粗体的字体可使用。
     * @param strokeWidth 如果是假粗体，设置一下线宽吧。
     */
    public static Bitmap createStrokedTextBitmap(
            int width,
            int height,
            int textColor,
            int textSize,
            String text,
            TextAlign textAlign,
            long fontID,
            int angle,
            boolean isSyntheticBold,
            int strokeWidth) {

        // Starts transparent; only the laid-out glyphs are painted.
        Bitmap bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bgBitmap);

        TextPaint textPaint = new TextPaint();
        // FILL_AND_STROKE widens each glyph by the stroke width; CombUtil uses this for its
        // outline bitmap.
        if (isSyntheticBold) {
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(strokeWidth);
        }
        textPaint.setAntiAlias(true);   // Enable antialiasing
        textPaint.setColor(textColor);
        // Load a non-default font
        if (fontID != CoolBitmapMakeUtils.defaultFontId) {
            // Any id other than defaultFontId is looked up, cast to int. An unknown id leaves the
            // default typeface.
            FontDAO fontDAO = new FontDAO();
            FontDAO.DBModel model = fontDAO.findById((int) fontID);
            if (model != null) {
                Font font = new Font(model);
                File fontFile = new File(font.getFontFile());
                // The font counts as usable only when the file exists with exactly the recorded
                // total size. The record is then rewritten as fully downloaded before the typeface
                // loads from the file.
                if (fontFile.exists() && fontFile.length() == font.getTotalSize()) {
                    font.setDownloadedSize(font.getTotalSize());
                    font.setStatus(Font.Status.DOWNLOADED);
                    fontDAO.update(new FontDAO.DBModel(font));

                    textPaint.setTypeface(Typeface.createFromFile(font.getFontFile()));
                } else if (font.getStatus() == Font.Status.DOWNLOADED) {
                    // A record marked downloaded whose file is missing or of another size is reset
                    // to not downloaded with zero bytes, and the text falls back to the default
                    // typeface.
                    font.setStatus(Font.Status.NOT_DOWNLOADED);

                    fontDAO.update(new FontDAO.DBModel((int) font.getId(),
                            (int) font.getTotalSize(),
                            0,
                            Font.Status.NOT_DOWNLOADED.code,
                            font.getUrl(),
                            font.getFontFile(),
                            font.getName()));
                }
            }
        }

        // 计算合适的文字大小
        if (textSize == 0) {
            // The automatic size is fitted to width-2, the same width used for the drawn layout.
            textSize = calculateTextSize(width-2, height, text, textPaint, textAlign);
        }

        textPaint.setTextSize(textSize);    // Text Size
        // Alignment
        Layout.Alignment alignment;
        // ALIGN_NORMAL and ALIGN_OPPOSITE follow text direction, so they mean left and right only
        // for left-to-right text.
        switch (textAlign) {
            case ALIGN_LEFT:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case ALIGN_RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case ALIGN_CENTER:
            default:
                alignment = Layout.Alignment.ALIGN_CENTER;
        }

        // Layout
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width-2, alignment, lineSpacingMultiplier, lineSpacingExtra, true);

        // Transform
        mCanvas.translate(1, (height - staticLayout.getHeight())/2);   // position
        // Drawn after shifting one pixel right and down by half the unused height,
        // integer-divided: a 60 pixel box with a 40 pixel layout starts at y 10. The reverse shift
        // after drawing restores the canvas.
        staticLayout.draw(mCanvas);
        mCanvas.translate(-1, 0 - (height - staticLayout.getHeight())/2);   // position

        // Transform
        Matrix mtx = new Matrix();
        mtx.postRotate(angle);
        // With a rotation, the new bitmap's bounds enclose the turned rectangle, so for a non-zero
        // angle its size can differ from width by height; 90 degrees, for example, swaps the two.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, bgBitmap.getWidth(), bgBitmap.getHeight(), mtx, true);

        return rotatedBitmap;
    }

    /**
     * 利用二分搜索计算合适的字体大小
     * @param width     -   文字纹理的宽度
     * @param height    -   文字纹理的高度
     * @param text      -   传入要算的文本
     * @param textAlign -   传入的对齐方式
     * @return          -   后续文件需要渲染到真实纹理的尺寸
     */
    public static int calculateTextSize(int width, int height, String text, TextPaint textPaint, TextAlign textAlign) {
        // Searches sizes from 0 up to the smaller side for the largest one whose layout height
        // stays strictly below height.
        int lower = 0;
        int upper = Math.min(width, height);
        int mid = 0;

        // 对齐方式
        Layout.Alignment alignment;
        switch (textAlign) {
            case ALIGN_LEFT:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case ALIGN_RIGHT:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case ALIGN_CENTER:
            default:
                alignment = Layout.Alignment.ALIGN_CENTER;
        }

        while (lower <= upper) {
            // + binds before >>>, so this is the midpoint of lower and upper.
            mid = lower + upper >>> 1;
            textPaint.setTextSize(mid); // try textSize
            StaticLayout staticLayout = new StaticLayout(text, textPaint, width, alignment, lineSpacingMultiplier, lineSpacingExtra, true);
            // Trace for a 10 by 10 box where sizes up to 6 fit: mid 5 fits, mid 8 fails, mid 6
            // fits, mid 7 fails, leaving upper 6. mid holds 6 when the loop ends.
            if (height > staticLayout.getHeight()) {
                // the returned size keeps the lower bound from before this step
                int previousLower = lower;
                lower = mid + 1;
                mid = previousLower;
            } else {
                upper = mid - 1;
                mid = upper;
            }
        }
        return mid;
    }
}
