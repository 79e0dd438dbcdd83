/*
 * Static helpers for image files and text images: decoding a file into a bitmap turned upright by
 * its EXIF orientation, mapping file names to FileType by suffix, spotting a GIF by its header
 * bytes, and saving a bitmap through a deferred Observable. On the text path, createTextBitmap
 * feeds renderTextBitmap, which asks fitTextSize for the largest font that fits the given height.
 * It then draws the text, centred and cropped to its widest line, into a new bitmap.
 */
package com.torbelor.model.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.orhanobut.logger.Logger;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.TextPastePic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func0;

/**
 * 图片文件工具类
 */

public class ImageFileUtil {
    /**
     * Line spacing used by both fitTextSize and renderTextBitmap. Both layouts must use the same
     * values, or the size found by the search would not match the height actually drawn.
     */
    private static float lineSpacingMultiplier = 1.0F;
    private static float lineSpacingExtra = 0.0f;

    /**
     * 解析成带有方向信息的Bitmap
     * @param photoPath 图片的绝对路径
     * @param options decode成bitmap的配置选项
     * @return Bitmap 带方向信息
     */
    public static Bitmap decodeOrientedBitmap(String photoPath, BitmapFactory.Options options) {
        int orientation;

        // A file with no readable EXIF data is treated as ORIENTATION_NORMAL, so decoding still
        // goes ahead, unrotated.
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            Logger.t("ImageFileUtil").e(e, "");
            orientation = ExifInterface.ORIENTATION_NORMAL;
        }

        Bitmap bitmap =  BitmapFactory.decodeFile(photoPath, options);
        // A null decode result is returned as is. NORMAL and UNDEFINED need no transform, so the
        // decoded bitmap is kept.
        if (null != bitmap && orientation != ExifInterface.ORIENTATION_NORMAL &&
                orientation != ExifInterface.ORIENTATION_UNDEFINED) {
            // Matrix对象操作bitmap
            Matrix m = new Matrix();

            // Each case maps the EXIF code onto the matrix that undoes it. The mirrored cases set
            // the rotation first and then mirror left-right, e.g. FLIP_VERTICAL becomes a 180°
            // turn plus a left-right mirror, which equals a top-bottom flip.
            switch(orientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    m.setScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    m.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    m.setRotate(180);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    m.setRotate(90);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    m.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    m.setRotate(-90);
                    m.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    m.setRotate(-90);
                    break;
                default:
                    break;
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }

        // 旋转了90度的方向需要交换宽高
        if (orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_ROTATE_90
                || orientation == ExifInterface.ORIENTATION_TRANSVERSE
                || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            // options is dereferenced for the four quarter-turn orientations, so it must not be
            // null then, and the swap runs even when decoding returned null. Afterwards
            // outWidth/outHeight hold the upright size, e.g. a 4000x3000 image tagged ROTATE_90
            // reports 3000x4000.
            int temp = options.outWidth;
            options.outWidth = options.outHeight;
            options.outHeight = temp;
        }
        return bitmap;
    }

    /**
     * 根据文件名后缀获取文件类型，后缀不区分大小写
     * @param fileName 文件名
     * @return 文件类型，无法识别时为null
     */
    @Nullable
    public static FileType getFileType(@Nullable String fileName) {
        if (fileName == null) {
            return null;
        }

        // Takes everything after the last dot, or the whole name when there is none (lastIndexOf
        // gives -1, so the start is 0), e.g. "a.Jpeg" gives JPEG and a bare "png" gives PNG.
        // Locale.US keeps "gif" from upper-casing to a dotted İ under a Turkish locale. Any other
        // suffix, or an empty one after a trailing dot, leaves the result null.
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toUpperCase(Locale.US);
        FileType fileType = null;
        switch (suffix) {
            case "JPG":
            case "JPEG":
                fileType = FileType.JPEG;
                break;
            case "PNG":
                fileType = FileType.PNG;
                break;
            case "WEBP":
                fileType = FileType.WEBP;
                break;
            case "GIF":
                fileType = FileType.GIF;
                break;
        }

        return fileType;
    }

    /**
     * 根据当前的文本段信息，生成能够填充到一个整图上的视图对象
     *
     * @param pasteViewWidth 图片文字版在ps视图上的宽度
     * @param pasteViewHeight 图片文件版在ps视图上的高度
     * @param maxTextSize 最大的文字的字体大小
     * @param textPastePic 文本段信息
     */
    public static TextPastePic.TextBitmap createTextBitmap(int pasteViewWidth, int pasteViewHeight,
                                                           int maxTextSize, ITextPastePic textPastePic) {
        // Unpacks the text, paint, background and border settings from the ITextPastePic and
        // leaves all layout and drawing to renderTextBitmap.
        return renderTextBitmap(pasteViewWidth, pasteViewHeight, textPastePic.getText(), textPastePic.createPaint(),
                textPastePic.getBackgroundColor(), textPastePic.hasBorder(), textPastePic.getStrokeColor(),
                textPastePic.getStrokeWidth(), maxTextSize);
    }

    // 指定宽度，最佳适应高度
    public static TextPastePic.TextBitmap renderTextBitmap(int pasteViewWidth, int pasteViewHeight, String text,
                                                           Paint paint, int backgroundColor, boolean outerBorder,
                                                           int outerBorderColor, int outerBorderWidth, int maxTextSize) {
        // Works on a TextPaint copy of paint, so the size and style changes below leave the
        // caller's paint untouched.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setAntiAlias(true);
        // 可显示的宽度，左右各留1px
        final int moduleWidth = pasteViewWidth - 2;

        // 最适合的字体大小
        int fitTextSize = fitTextSize(moduleWidth, pasteViewHeight, text, textPaint, Layout.Alignment.ALIGN_CENTER, maxTextSize);
        // fitTextSize leaves textPaint at the last size it tried, so the fitted size is set again
        // before the drawing layout is built.
        textPaint.setTextSize(fitTextSize);
        StaticLayout staticLayout = new StaticLayout(text, textPaint, moduleWidth, Layout.Alignment.ALIGN_CENTER, lineSpacingMultiplier, lineSpacingExtra, true);
        // 绘制的最大宽度
        int maxLineWidth = 0;


        for (int i = 0; i < staticLayout.getLineCount(); i++) {
            final int lineWidth = (int) staticLayout.getLineWidth(i);
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth;
            }
        }


        // Empty text, or a layout with zero height, would give createBitmap a zero dimension,
        // which it rejects. A 1x1 transparent bitmap is returned instead, still carrying the
        // fitted size.
        if (maxLineWidth <= 0 || staticLayout.getHeight() <= 0) {
            Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            emptyBitmap.eraseColor(Color.TRANSPARENT);

            return new TextPastePic.TextBitmap(fitTextSize, emptyBitmap);
        }

        // The bitmap is the widest line by the layout height. The translate then shifts the
        // centred lines so they start at x 0, e.g. moduleWidth 298 and a widest line of 200 give a
        // shift of -49 px.
        Bitmap bitmap = Bitmap.createBitmap(maxLineWidth, staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 填充背景
        canvas.drawColor(backgroundColor);
        // 向左移动(moduleWidth - maxLineWidth)/2，使居中的文字落在位图内
        canvas.translate(-(moduleWidth - maxLineWidth) / 2, 0);
        // With a border the text is drawn twice: first as a stroke in the border colour, then
        // filled on top in the original colour, so only the outline around the glyphs shows. The
        // layout draws with textPaint, so changing textPaint between the two draw calls changes
        // what each pass paints.
        if (outerBorder) {
            int oldColor = paint.getColor();

            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(outerBorderWidth);
            textPaint.setColor(outerBorderColor);

            staticLayout.draw(canvas);

            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(oldColor);
        }
        staticLayout.draw(canvas);

        return new TextPastePic.TextBitmap(fitTextSize, bitmap);
    }


    /**
     * Binary search over sizes 0..maxTextSize for the largest size whose wrapped layout is
     * strictly shorter than textAreaHeight; a layout exactly as tall counts as too tall. textSize
     * ends equal to that answer, e.g. max 10 with sizes up to 6 fitting tries 5 (fit), 8 (miss), 6
     * (fit) and 7 (miss), then returns 6. If not even 0 fits, the result is -1. A negative
     * maxTextSize skips the loop and returns 0.
     */
    private static int fitTextSize(int textAreaWidth, int textAreaHeight, String text,
                                   TextPaint textPaint, Layout.Alignment textAlignment,
                                   int maxTextSize) {
        int textSize = 0;
        int minTextSize = 0;

        // 二分查找能放入指定高度的字体大小
        while (minTextSize <= maxTextSize) {
            // The unsigned shift halves the sum correctly even if the addition overflows int.
            textSize = (minTextSize + maxTextSize) >>> 1;
            textPaint.setTextSize(textSize);
            StaticLayout staticLayout = new StaticLayout(text, textPaint, textAreaWidth, textAlignment,
                    lineSpacingMultiplier, lineSpacingExtra, true);

            if (textAreaHeight > staticLayout.getHeight()) {
                int nextMinTextSize = textSize + 1;
                textSize = minTextSize;
                minTextSize = nextMinTextSize;
            } else {
                maxTextSize = textSize - 1;
                textSize = maxTextSize;
            }
        }

        return textSize;
    }

    /**
     * 保存bitmap到file。PNG存为PNG，其他格式存为JPEG。
     * @param bitmap 要保存的bitmap
     * @param bitmapFile 要保存成的File
     * @return 保存结果
     */
    public static Observable<JalvitiaFile> saveBitmap(final Bitmap bitmap, final JalvitiaFile bitmapFile) {
        // defer runs the write only when subscribed, and again for each subscriber. On success the
        // same bitmapFile is emitted.
        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(bitmapFile.getFile());
                    // The format comes from the file's description, not its name, so WEBP, GIF and
                    // every other non-PNG type are written as JPEG bytes.
                    FileType fileType = bitmapFile.getFileDesc().getFileType();
                    Bitmap.CompressFormat compressFormat;
                    switch (fileType) {
                        case JPEG:
                            compressFormat = Bitmap.CompressFormat.JPEG;
                            break;
                        case PNG:
                            compressFormat = Bitmap.CompressFormat.PNG;
                            break;
                        default:
                            compressFormat = Bitmap.CompressFormat.JPEG;
                            break;
                    }
                    // Quality 100 is the JPEG maximum, and PNG ignores it. A false return from
                    // compress is delivered as an IOException error.
                    if (!bitmap.compress(compressFormat, 100, fileOutputStream)) {
                        return Observable.error(new IOException("Bitmap compress failed"));
                    }
                    return Observable.just(bitmapFile);
                } catch (FileNotFoundException e) {
                    return Observable.error(e);
                } finally {
                    // The stream is closed on every path, including error returns. A failing close
                    // is only printed and does not change the result.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Detects a GIF by its content, not its name: it reads the six-byte signature and checks,
     * ignoring case, that it starts with "GIF". read() returns -1 at end of file, which the char
     * cast turns into U+FFFF, so files shorter than three bytes give false. Any IOException,
     * including a missing file, also gives false.
     */
    public static boolean isGif(File file) {
        StringBuilder header = new StringBuilder();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            for (int i = 0; i < 6; i++) {
                header.append((char) inputStream.read());
            }
            String headerString = header.toString();
            return headerString.toUpperCase(Locale.US).startsWith("GIF");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Parses path as a URI and cuts its last segment at the final dot, e.g. "/sdcard/a.b.png"
     * gives "a.b". A name without a dot comes back whole, and ".nomedia" gives an empty string.
     */
    public static String getFileNameWithoutExtension(String path) {
        String fileName= Uri.parse(path).getLastPathSegment();

        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0) {
            return fileName;
        }
        return fileName.substring(0, dotIndex);
    }

    /**
     * Passes the single path to the system media scanner with no MIME type and no callback, so
     * this returns before the scan finishes.
     */
    public static void scanMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
