package com.torbelor.model.ps.imagefilter;

import android.graphics.Bitmap;
import android.graphics.Color;

import javax.inject.Inject;

/**
 * 位图滤镜的基本运算。Works on the pixel arrays, so the result does not depend on how a Canvas
 * draws.
 */
public class BitmapFilter {
    @Inject
    public BitmapFilter() {
    }

    /**
     * Returns a mutable copy with the saturation set to amount: 1 keeps the colors, 0 gives gray.
     */
    public Bitmap adjust(Bitmap in, float amount) {
        int width = in.getWidth();
        int height = in.getHeight();
        int[] pixels = new int[width * height];
        in.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            float gray = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = Color.argb(Color.alpha(color),
                    clamp(gray + (r - gray) * amount),
                    clamp(gray + (g - gray) * amount),
                    clamp(gray + (b - gray) * amount));
        }

        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * Multiplies every channel of the mutable bitmap by the given color, in place. White keeps
     * the image, and each darker channel darkens that channel.
     */
    public void multiply(Bitmap bitmap, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int cr = Color.red(color);
        int cg = Color.green(color);
        int cb = Color.blue(color);
        int ca = Color.alpha(color);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p) * ca / 255,
                    Color.red(p) * cr / 255,
                    Color.green(p) * cg / 255,
                    Color.blue(p) * cb / 255);
        }

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Draws cover over the mutable base, in place, by the cover's alpha. Only the area both
     * bitmaps cover is changed.
     */
    public void overlay(Bitmap base, Bitmap cover) {
        int width = Math.min(base.getWidth(), cover.getWidth());
        int height = Math.min(base.getHeight(), cover.getHeight());
        if (width <= 0 || height <= 0) {
            return;
        }

        int[] basePixels = new int[width * height];
        int[] coverPixels = new int[width * height];
        base.getPixels(basePixels, 0, width, 0, 0, width, height);
        cover.getPixels(coverPixels, 0, width, 0, 0, width, height);

        for (int i = 0; i < basePixels.length; i++) {
            int b = basePixels[i];
            int c = coverPixels[i];
            int a = Color.alpha(c);
            basePixels[i] = Color.argb(Color.alpha(b),
                    (Color.red(c) * a + Color.red(b) * (255 - a)) / 255,
                    (Color.green(c) * a + Color.green(b) * (255 - a)) / 255,
                    (Color.blue(c) * a + Color.blue(b) * (255 - a)) / 255);
        }

        base.setPixels(basePixels, 0, width, 0, 0, width, height);
    }

    /**
     * Red-cyan anaglyph: the red channel is taken from further right and the green and blue
     * channels from further left, by 1% of the width (at least 1 px). Returns a new bitmap.
     */
    public Bitmap applyThreeD(Bitmap in) {
        int width = in.getWidth();
        int height = in.getHeight();
        int shift = Math.max(1, width / 100);
        int[] pixels = new int[width * height];
        in.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];

        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                int red = pixels[row + Math.min(width - 1, x + shift)];
                int cyan = pixels[row + Math.max(0, x - shift)];
                out[row + x] = Color.argb(Color.alpha(pixels[row + x]),
                        Color.red(red), Color.green(cyan), Color.blue(cyan));
            }
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
