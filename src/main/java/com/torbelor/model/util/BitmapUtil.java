/*
 * Bitmap helpers for color filtering, center zooming, memory-size estimates, decoding at reduced
 * resolution and writing to JPEG bytes or image files. The filter and scale methods do not change
 * the bitmap they receive; they draw or scale into another bitmap. The file methods report an IO
 * failure by returning false and printing the stack trace instead of throwing.
 */
package com.torbelor.model.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * A 4x5 ColorMatrix in row-major order: red, green and blue each become 255 minus their value
     * and alpha is kept, so a pixel with red 200 comes out with red 55.
     */
    private static final float[] INVERT_MATRIX = {
            -1.0f,  0.0f,  0.0f,  0.0f, 255.0f,
            0.0f, -1.0f,  0.0f,  0.0f, 255.0f,
            0.0f,  0.0f, -1.0f,  0.0f, 255.0f,
            0.0f,  0.0f,  0.0f,  1.0f, 0.0f,
    };
    /**
     * matrix must be the 20-value 4x5 form that ColorMatrixColorFilter expects; the source is
     * drawn through it onto a new ARGB_8888 bitmap of the same size, whatever the source config.
     */
    public static Bitmap applyColorMatrix(Bitmap bitmap, float[] matrix) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(newBitmap);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);

        return newBitmap;
    }

    /**
     * Same drawing path as applyColorMatrix, fixed to INVERT_MATRIX.
     */
    public static Bitmap invert(Bitmap bitmap) {
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(INVERT_MATRIX));

        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(newBitmap);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);

        return newBitmap;
    }

    /**
     * bitmap 转 bytes, 图片将压缩为 JPEG, 质量 50
     * @param bitmap bitmap
     * @return JPEG bytes
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 50 of 100; closing a ByteArrayOutputStream has no effect, so the catch below
        // only satisfies the declared IOException.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
        byte[] jpegBytes = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jpegBytes;
    }

    /**
     * Zooms in about the center: the bitmap is enlarged by ratio and then cropped back to its
     * original size. For 100x80 and ratio 1.5 the scaled bitmap is 150x120 and the crop starts at
     * (25, 20); a ratio below 1 is rejected because the crop offsets would be negative.
     */
    public static Bitmap scale(Bitmap bitmap, float ratio) {
        if (ratio < 1) {
            throw new IllegalArgumentException("ratio must be > 1");
        }
        int width = (int) (bitmap.getWidth() * ratio);
        int height = (int) (bitmap.getHeight() * ratio);
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        return Bitmap.createBitmap(newBitmap, (width - bitmap.getWidth()) / 2,
                (height - bitmap.getHeight()) / 2, bitmap.getWidth(), bitmap.getHeight());
    }

    public static boolean saveAsPng(Bitmap bitmap, String imagePath) {
        return saveToFile(bitmap, imagePath, Bitmap.CompressFormat.PNG);
    }

    public static boolean saveToFile(Bitmap bitmap, String imagePath, Bitmap.CompressFormat format) {
        FileOutputStream fileOutputStream = null;

        try {
            File file = new File(imagePath);
            File containingFolder = file.getParentFile();
            // Creates missing parent folders so FileOutputStream can open the path; the false flag
            // below overwrites an existing file rather than appending.
            if (!containingFolder.exists()) {
                containingFolder.mkdirs();
            }
            file.createNewFile();

            fileOutputStream = new FileOutputStream(file, false);
            // Quality 100; PNG is lossless and ignores the value, while JPEG callers get maximum
            // quality.
            bitmap.compress(format, 100, fileOutputStream);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * On KitKat and later this reports the memory reserved for the bitmap, which can exceed
     * getByteCount when a reused bitmap sits in a larger buffer.
     */
    @SuppressLint("NewApi")
    public static int getByteSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }

        return bitmap.getByteCount();
    }


    /**
     * Estimates ARGB_8888 memory (4 bytes per pixel) after decoding with the given sample size,
     * first rounded down to a power of two. For 1000x800 and scale 3 the scale becomes 2 and the
     * result is 3,200,000 / 4 = 800,000 bytes.
     */
    public static int getSampledByteSize(int width, int height, int scale) {
        if (highestPowerOfTwo(scale) == 1) {
            return width * height * 4;
        }

        return (int) ( (width * height * 4) / Math.pow(highestPowerOfTwo(scale), 2));
    }

    /**
     * If sampleSize {1, 2, 4, 8, 16, ...} then return sampleSize,
     * else round down to the previous 2^x number
     */
    private static int highestPowerOfTwo(int sampleSize) {
        if (sampleSize <= 1) {
            return 1;
        }

        // Finds the first power of two above sampleSize and steps back one: for 6, 2 and 4 fit but
        // 8 does not, so x ends at 3 and 2^2 = 4 is returned.
        int x = 1;
        while (Math.pow(2, x) <= sampleSize) x += 1;
        return (int) Math.pow(2, x - 1);
    }

    /**
     * Decodes twice: the first pass, with inJustDecodeBounds set, reads only the image bounds that
     * SizeUtil.calculateInSampleSize works from, and the flag is cleared before the second pass so
     * pixels are decoded at that sample size.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        ImageFileUtil.decodeOrientedBitmap(imagePath, options);
        int sampleSize = SizeUtil.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;

        return ImageFileUtil.decodeOrientedBitmap(imagePath, options);
    }


    /**
     * Scales to an aspect-preserving size whose 4-byte pixels take about byteCount bytes. For
     * 400x200 and 80,000 bytes the ratio is 2, height is sqrt(80000 / 8) = 100 and width 200,
     * giving 200 * 100 * 4 = 80,000.
     */
    public static Bitmap scaleToArea(Bitmap source, long byteCount) {
        float whRadio = (float) source.getWidth() / source.getHeight(); // w / h
        // 4 bytes per pixel: 4 * ratio * height * height = byteCount,
        // solve h, h = sqrt(byteCount / (4 * ratio))
        int height = (int) (Math.sqrt(byteCount / (4.0f * whRadio)));
        return Bitmap.createScaledBitmap(source, (int) (height * whRadio), height, false);
    }
}
