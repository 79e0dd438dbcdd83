// Stand-in for the support RenderScript library's Allocation (not served), for 2D RGBA (U8_4) data
// made from a Bitmap. The cells hold premultiplied RGBA as the driver's bitmap copy does.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

public class Allocation extends BaseObj {
    private final Type type;
    /** Four premultiplied channels (r, g, b, a) per cell, row by row. */
    final int[] data;

    private Allocation(RenderScript rs, Type type) {
        super(rs);
        this.type = type;
        this.data = new int[type.getCount() * 4];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        // Only ARGB_8888 bitmaps are accepted here, unlike the library, which also builds
        // allocations from ALPHA_8, RGB_565 and ARGB_4444 bitmaps.
        if (b.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new RSRuntimeException("Bad bitmap type: " + b.getConfig());
        }
        Allocation allocation = new Allocation(rs,
                new Type(rs, Element.U8_4(rs), b.getWidth(), b.getHeight()));
        allocation.copyFrom(b);
        return allocation;
    }

    public Type getType() {
        return type;
    }

    public void copyFrom(Bitmap b) {
        checkValid();
        checkBitmap(b);
        int w = type.getX(), h = type.getY();
        int[] pixels = new int[w * h];
        b.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            data[i * 4] = (p >> 16 & 0xff) * a / 255;
            data[i * 4 + 1] = (p >> 8 & 0xff) * a / 255;
            data[i * 4 + 2] = (p & 0xff) * a / 255;
            data[i * 4 + 3] = a;
        }
    }

    public void copyTo(Bitmap b) {
        checkValid();
        checkBitmap(b);
        int w = type.getX(), h = type.getY();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int a = data[i * 4 + 3];
            int r = a == 0 ? 0 : Math.min(255, data[i * 4] * 255 / a);
            int g = a == 0 ? 0 : Math.min(255, data[i * 4 + 1] * 255 / a);
            int bl = a == 0 ? 0 : Math.min(255, data[i * 4 + 2] * 255 / a);
            pixels[i] = a << 24 | r << 16 | g << 8 | bl;
        }
        b.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private void checkBitmap(Bitmap b) {
        if (b.getWidth() != type.getX() || b.getHeight() != type.getY()) {
            throw new RSRuntimeException("Cannot update allocation from bitmap, sizes mismatch");
        }
    }
}
