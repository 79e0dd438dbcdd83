/*
 * Renders frame content into bitmaps and writes them to disk as PNG files. createTextBitmap lays
 * out an off-screen text view sized to a frame's rectangle, optionally with a downloaded font and
 * a transparent tail, and rotates the result. createShapedBitmap and transformBitmap scale a
 * picture file to a frame's size, optionally clip it to an ellipse, and rotate it onto a canvas
 * large enough to hold it. The path helpers hand these bitmaps to saveBitmap, which stores them in
 * the cache directory under a time-based name and returns the path, or null when the file cannot
 * be opened.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.view.AutoResizeTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
    /**
     * Create a Bitmap from the text inputted.
     */
    public static Bitmap createTextBitmap(Context context, Frame frame, String text, int copiedTextEnd) {
        AutoResizeTextView autoResizeTextView = new AutoResizeTextView(context);

        int x0 = frame.getPosition().get(0);
        int y0 = frame.getPosition().get(1);
        int x1 = frame.getPosition().get(2);
        int y1 = frame.getPosition().get(3);

        // The view takes the frame's own pixel size; for example position 10, 20, 210, 120 gives
        // 200 by 100.
        int width = x1 - x0;
        int height = y1 - y0;

        autoResizeTextView.setWidth(width);
        autoResizeTextView.setHeight(height);
        // The frame colour goes through Color.parseColor, which throws on a string it cannot
        // parse.
        autoResizeTextView.setTextColor(Color.parseColor(frame.getColor()));

        // Align 1 centres and 3 right-aligns; every other value keeps the view's default gravity.
        switch (frame.getAlign()) {
            case 1:
                autoResizeTextView.setGravity(Gravity.CENTER);
                break;
            case 3:
                autoResizeTextView.setGravity(Gravity.RIGHT);
        }

        // Load downloaded font
        if (frame.getFont() != -1) {
            FontDAO fontDAO = new FontDAO();

            FontDAO.DBModel fontDBModel = fontDAO.findById(frame.getFont());

            if (fontDBModel != null) {
                Font font = new Font(fontDBModel);

                File fontFile = new File(font.getFontFile());
                // The file counts as complete only when it exists and its length equals the
                // recorded total size; a match also updates the stored record to downloaded.
                if (fontFile.exists() && fontFile.length() == font.getTotalSize()) {
                    // Font file is complete: mark it as downloaded
                    font.setDownloadedSize(font.getTotalSize());
                    font.setStatus(Font.Status.DOWNLOADED);

                    fontDAO.update(new FontDAO.DBModel(font));

                    autoResizeTextView.setTypeface(Typeface.createFromFile(font.getFontFile()));
                } else {
                    // A mismatched file whose status says downloaded is reset to not downloaded in
                    // the database; either way the view keeps its default typeface.
                    if (font.getStatus() == Font.Status.DOWNLOADED) {
                        // Font file is invalid
                        font.setStatus(Font.Status.NOT_DOWNLOADED);

                        fontDAO.update(new FontDAO.DBModel(
                                (int) font.getId(),
                                (int) font.getTotalSize(),
                                0,
                                Font.Status.NOT_DOWNLOADED.code,
                                font.getUrl(),
                                font.getFontFile(),
                                font.getName()
                        ));
                    }
                }
            }
        }

        // 200 is the starting text size, and the minimum set below is 2 dp.
        autoResizeTextView.setTextSize(200f);
        autoResizeTextView.setAddEllipsis(false);

        // Characters from copiedTextEnd to the end are drawn transparent, so they still take their
        // place in the layout but do not show; for "hello" with copiedTextEnd 2, only "he" is
        // visible, in the same position it has in the full word.
        if (copiedTextEnd < text.length()) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            spannable.setSpan(
                    new ForegroundColorSpan(Color.TRANSPARENT),
                    copiedTextEnd,
                    text.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            );

            autoResizeTextView.setText(spannable);
        } else {
            autoResizeTextView.setText(text);
        }

        // The view is never attached to a window, so the drawing cache plus the explicit measure
        // and layout below are what make it draw at the frame size.
        autoResizeTextView.setDrawingCacheEnabled(true);
        autoResizeTextView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        autoResizeTextView.setMinTextSize(DisplayUtil.dpToPx(2, context));

        // EXACTLY specs force the measured size to the frame rectangle, whatever size the text
        // itself needs.
        autoResizeTextView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        );

        autoResizeTextView.layout(0, 0,
                autoResizeTextView.getMeasuredWidth(),
                autoResizeTextView.getMeasuredHeight()
        );
        autoResizeTextView.buildDrawingCache();

        Bitmap bitmap = autoResizeTextView.getDrawingCache();

        if (frame.getAngle() != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(frame.getAngle());

            // Rotating produces a new bitmap sized to the rotated bounds, so a turned text image
            // is larger than the frame rectangle.
            bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true
            );
        }

        return bitmap;
    }

    @Nullable
    public static String createTextImagePath(Context context, Frame frame, String text, int copiedTextEnd) {
        // Returns null when the bitmap cannot be written.
        Bitmap bitmap = createTextBitmap(context, frame, text, copiedTextEnd);

        return saveBitmap(bitmap, context.getCacheDir());
    }

    public static Bitmap createShapedBitmap(Frame frame, String imagePath) {
        int x0 = frame.getPosition().get(0);
        int y0 = frame.getPosition().get(1);
        int x1 = frame.getPosition().get(2);
        int y1 = frame.getPosition().get(3);

        int width = x1 - x0;
        int height = y1 - y0;

        // Circle image
        final boolean isCircleShape = frame.getShape() == 2;
        int angle = frame.getAngle();

        return transformBitmap(width, height, isCircleShape, angle, imagePath);
    }

    @Nullable
    public static String createFramePath(Context context, Frame frame, String imagePath) {
        // Shape 1 with no rotation uses the picked file as it is; any other shape or any nonzero
        // angle writes a transformed copy to the cache directory.
        if (frame.getShape() == 1 && frame.getAngle() == 0) {
            return imagePath;
        } else {
            Bitmap bitmap = createShapedBitmap(frame, imagePath);

            return saveBitmap(bitmap, context.getCacheDir());
        }
    }

    /**
     * Transform a bitmap
     */
    public static Bitmap transformBitmap(int targetWidth, int targetHeight, boolean isCircleShape, int angle, String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        Bitmap shapeBitmap = bitmap;

        if (isCircleShape) {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The ellipse is inscribed in the source bitmap's full rectangle and clipped before
            // scaling, so after the scale it is the ellipse inscribed in the target size.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);
            canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, 0, 0, paint);

            shapeBitmap = Bitmap.createBitmap(
                    output,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight()
            );
        }

        int width = targetWidth;
        int height = targetHeight;

        Matrix matrix = new Matrix();
        // Each axis is scaled on its own to exactly targetWidth by targetHeight, so the source
        // aspect ratio is not kept.
        matrix.postScale((float) width / shapeBitmap.getWidth(),
                (float) height / shapeBitmap.getHeight());

        int v = angle;
        matrix.postRotate(v);		// rotate the Bitmap
        Rect rect = new Rect(0, 0, shapeBitmap.getWidth(), shapeBitmap.getHeight());		// The rectangle to be cutted in the old Bitmap
        RectF rectF = new RectF(0, 0, shapeBitmap.getWidth(), shapeBitmap.getHeight());
        RectF deviceRectF = new RectF();
        // mapRect gives the bounds of the scaled and rotated rectangle; for example a 100 by 50
        // target rotated 90 degrees maps to a 50 by 100 box, and the new bitmap takes that size,
        // rounded.
        matrix.mapRect(deviceRectF, rectF);		// get the rectangle after rotating
        Bitmap newBM = Bitmap.createBitmap(Math.round(deviceRectF.width()),
                Math.round(deviceRectF.height()), Bitmap.Config.ARGB_8888);
        newBM.eraseColor(Color.TRANSPARENT);

        // The bitmap is set first: setting one later resets the canvas's matrix.
        Canvas canvas = new Canvas(newBM);
        // The rotated bounds can start at negative coordinates, so the canvas is shifted by them
        // to bring the whole image inside the new bitmap.
        canvas.translate(-deviceRectF.left, -deviceRectF.top);
        canvas.concat(matrix);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        canvas.drawBitmap(shapeBitmap, rect, rectF, paint);

        // Detaches newBM from the canvas before it is returned.
        canvas.setBitmap(null);

        return newBM;
    }

    public static String saveBitmap(Bitmap bitmap, File dir) {
        // The file name is the current time in milliseconds followed by video_image.png, so two
        // saves into one directory within the same millisecond write to the same file.
        return saveBitmapAs(bitmap, dir, System.currentTimeMillis() + "video_image.png");
    }

    public static String saveBitmapAs(Bitmap bitmap, File dir, String fileName) {
        // On a fresh install a directory such as Globals.dataDir does not exist yet.
        dir.mkdirs();
        File file = new File(dir, fileName);

        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);

            // PNG is lossless, so the quality argument of 1 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 1, fOut);

            // The path is returned whatever compress reports, and a failing close in the finally
            // block is only logged.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

            // Only a file that cannot be opened gives null; callers such as createFramePath pass
            // that null on.
            return null;
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
