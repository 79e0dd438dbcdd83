/*
 * Pixelates a bitmap into square blocks, filling each block with the colour of the source pixel at
 * its centre. It returns a new ARGB_8888 bitmap of the same size and leaves the source unchanged.
 */
package com.torbelor.model.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class BitmapMosaicJava implements IBitmapMosaic {

    @Inject
    public BitmapMosaicJava() {

    }

    @Override
    public Bitmap createMosaic(Bitmap origin, int blockSize) {
        Bitmap output = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas outputCanvas = new Canvas(output);
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        // The extra column and row cover the remainder. For example, width 1080 with block 100
        // gives 11 columns, and the last one spans x 1000 to 1079. A blockSize of 0 throws
        // ArithmeticException here.
        int colCount = origin.getWidth() / blockSize + 1;
        int rowCount = origin.getHeight() / blockSize + 1;
        for (int i = 0; i < colCount; i++) {
            for (int j = 0; j < rowCount; j++) {
                int left = i * blockSize;
                int top = j * blockSize;
                // Right and bottom are clamped to the last pixel index, so the centre sample stays
                // inside the source.
                int right = Math.min(origin.getWidth() - 1, (i + 1) * blockSize);
                int bottom = Math.min(origin.getHeight() - 1, (j + 1) * blockSize);
                p.setColor(origin.getPixel((left + right) / 2, (top + bottom) / 2));
                if (left <= 1079 && top <= 10 && right >= 1079 && bottom >= 10) {
                    Logger.d((Object) "");
                }
                // The +1 makes the filled rectangle include the right and bottom edge pixels,
                // since drawRect excludes its right and bottom bounds.
                outputCanvas.drawRect(left, top, right + 1, bottom + 1, p);
            }
        }

        return output;
    }
}
