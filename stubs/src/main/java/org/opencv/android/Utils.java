// Stand-in for OpenCV's Android org.opencv.android.Utils (not in org.openpnp:opencv): copies pixels
// between an android.graphics.Bitmap and a Mat. Like the native copy, the Mat holds RGBA bytes with
// premultiplied alpha.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /** Fills mat with the bitmap as CV_8UC4 RGBA of the bitmap's size. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            data[i * 4] = (byte) ((p >> 16 & 0xff) * a / 255);
            data[i * 4 + 1] = (byte) ((p >> 8 & 0xff) * a / 255);
            data[i * 4 + 2] = (byte) ((p & 0xff) * a / 255);
            data[i * 4 + 3] = (byte) a;
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /**
     * Writes mat into bmp, which must have the mat's size. mat is CV_8UC1 (gray), CV_8UC3 (RGB) or
     * CV_8UC4 (RGBA, premultiplied).
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int width = mat.cols();
        int height = mat.rows();
        int channels = mat.channels();
        if (mat.depth() != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) {
            throw new IllegalArgumentException("mat type " + CvType.typeToString(mat.type()));
        }
        if (bmp.getWidth() != width || bmp.getHeight() != height) {
            throw new IllegalArgumentException("bitmap " + bmp.getWidth() + "x" + bmp.getHeight()
                    + " for a " + width + "x" + height + " mat");
        }
        byte[] data = new byte[width * height * channels];
        (mat.isContinuous() ? mat : mat.clone()).get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r, g, b, a = 255;
            if (channels == 1) {
                r = g = b = data[i] & 0xff;
            } else {
                r = data[i * channels] & 0xff;
                g = data[i * channels + 1] & 0xff;
                b = data[i * channels + 2] & 0xff;
                if (channels == 4) {
                    a = data[i * 4 + 3] & 0xff;
                    r = a == 0 ? 0 : Math.min(255, r * 255 / a);
                    g = a == 0 ? 0 : Math.min(255, g * 255 / a);
                    b = a == 0 ? 0 : Math.min(255, b * 255 / a);
                }
            }
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
