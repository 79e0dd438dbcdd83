/*
 * Two static GIF utilities: one redraws every frame of a GIF over a solid background color into a
 * new file, the other checks a file's header for a GIF signature.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalvitia.fight.gif.GifUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * GIF 辅助类
 */
class GifHelper {
    private final static byte[] pngSignature =  new byte[]{
            (byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47, (byte) 0x0D, (byte) 0x0A, (byte) 0x1A, (byte) 0x0A
    };

    /**
     * 以指定颜色为背景重绘 GIF 的每一帧
     * @param sourcePath 源文件地址
     * @param outputPath 输出文件地址
     * @param color 背景颜色值
     */
    public static void recolorGif(String sourcePath, String outputPath, int color) {
        // One GifUtil both decodes the source and encodes the output: decode first, then start,
        // addFrame for each frame, and finish.
        GifUtil gifUtil = new GifUtil();
        gifUtil.decode(sourcePath);
        Canvas canvas = new Canvas();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // A bitmap of the GIF's size, filled with the color, serves as template. Each frame gets a
        // fresh mutable copy, so the frame's transparent pixels show the color.
        int size = gifUtil.getWidth() * gifUtil.getHeight();
        int[] pixels = new int[size];
        Arrays.fill(pixels, color);
        Bitmap source = Bitmap.createBitmap(pixels, gifUtil
                        .getWidth(), gifUtil.getHeight(), Bitmap.Config.ARGB_8888
        );

        gifUtil.start(outputPath);

        for (int i = 0; i < gifUtil.getFrameCount(); i++) {
            Bitmap frame = source.copy(Bitmap.Config.ARGB_8888, true);

            canvas.setBitmap(frame);
            canvas.drawBitmap(gifUtil.getFrame(i), 0, 0, paint);

            gifUtil.addFrame(frame);
        }

        gifUtil.finish();

    }

    public static boolean isGifFile(File file) {
        boolean isGif = false;
        FileInputStream in = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            in = new FileInputStream(file);

            // Reads six bytes. read returns -1 at end of file, which becomes a non-letter char, so
            // files shorter than three bytes never pass.
            for (int i = 0; i < 6; i++) {
                stringBuilder.append((char) in.read());
            }

            // Only the first three characters count, ignoring case; an IOException leaves the
            // result false.
            if (stringBuilder.toString().toUpperCase(Locale.US).startsWith("GIF")) {
                isGif = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isGif;
    }
}
