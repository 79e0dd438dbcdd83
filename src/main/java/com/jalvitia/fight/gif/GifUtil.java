/*
 * Wraps a handle, swigCPtr, that is passed to every GifUtil_WrapperJNI call, and uses it both to
 * decode GIF files into Bitmap frames and to encode Bitmaps into a GIF. For decoding, decode()
 * clears the frame list, has the wrapper decode the file, then has it convert the frames; the
 * results are read back by index. For encoding, a caller sets the size, optionally sets a ratio,
 * calls start(name), adds frames and calls finish(). Each added Bitmap is split into four byte
 * planes (alpha, red, green, blue) before it is handed over. The shared width, height and ratio
 * fields size every pixel buffer.
 */
package com.jalvitia.fight.gif;

import android.graphics.Bitmap;
import android.util.Log;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.Vector;

import javax.inject.Inject;

@NotProguard
public class GifUtil {
    static {
        // Runs once when the class loads. No gifutil library ships here: the Java stand-in of
        // GifUtil_WrapperJNI (stubs/) does the work, so a missing library is no error.
        try { System.loadLibrary("gifutil"); } catch (UnsatisfiedLinkError e) { }
    }

    @Inject
    public GifUtil() {
        // Creates a new handle through the wrapper and marks it owned, so delete() will free it.
        this(GifUtil_WrapperJNI.new_GifUtil(), true);
    }

    /**
     * With cMemoryOwn false, delete() only clears the pointer and does not free the handle.
     */
    protected GifUtil(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }


    private long swigCPtr;
    protected boolean swigCMemOwn;
    private Vector<GifFrame> frames = new Vector<>(); // for decoding
    private int width, height;
    private float ratio = 1;

    protected static long getCPtr(GifUtil obj) {
        // Null maps to 0, the same value delete() leaves behind.
        return obj == null ? 0 : obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * A second call does nothing, because the ownership flag is cleared before delete_GifUtil and
     * the pointer is then zeroed.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                GifUtil_WrapperJNI.delete_GifUtil(swigCPtr);
            }
            swigCPtr = 0;
        }
    }



    /*** decoding ***/
    public void decode(String filename) {
        // Clearing first keeps frames from an earlier file out of the list. Decoding runs before
        // the frame conversion.
        frames.clear();
        decodeGifFrame(filename);
        frameToBitmap();
    }

    /**
     * Expects width*height ARGB ints for the current size, so a 10x10 frame needs 100.
     */
    private void addFrame(int[] data, int delay) {
        Bitmap bitmap = Bitmap.createBitmap(data, width, height,
            Bitmap.Config.ARGB_8888);
        frames.add(new GifFrame(bitmap, delay));
    }

    private void frameToBitmap() {
        GifUtil_WrapperJNI.GifUtil_frameToBitmap(swigCPtr, this);
    }

    private void decodeGifFrame(String filename) {
        GifUtil_WrapperJNI.GifUtil_decodeGifFrame(swigCPtr, this, filename);
    }

    public Bitmap getBitmap() {
        // Like getFrame and getDelay, this throws ArrayIndexOutOfBoundsException when no frame at
        // that index exists.
        return getFrame(0);
    }

    public Bitmap getFrame(int i) {
        return frames.elementAt(i).bitmap;
    }

    public int getDelay(int i) {
        return frames.elementAt(i).delay;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /*** encoding ***/
    public void setEncodeRatio(float r)
    {
        // The encode size is the stored size divided by r and truncated, so 100x75 with r=2 gives
        // 50x37. It reads width and height, so setSize has to run first.
        int wr = (int)(width / r);
        int hr = (int)(height / r);
        GifUtil_WrapperJNI.GifUtil_setEncodeSize(swigCPtr, this, wr, hr);
        ratio = r;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
        GifUtil_WrapperJNI.GifUtil_setSize(swigCPtr, this, w, h);
    }

    public void makeTextGif(String txt, Bitmap bitmap) {
        // Uses the bitmap's own size, not the stored width and height.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] cData = new byte[width * height];
        byte[] rData = new byte[width * height];
        byte[] gData = new byte[width * height];
        byte[] bData = new byte[width * height];

        for (int i = 0; i < width * height; i++) {
            // Masking, shifting and casting to byte keeps exactly the wanted 8 bits, so 0x80FF4020
            // gives planes 0x80, 0xFF, 0x40 and 0x20.
            cData[i] = (byte) ((pixels[i] & 0xff000000) >> 24);
            rData[i] = (byte) ((pixels[i] & 0xff0000) >> 16);
            gData[i] = (byte) ((pixels[i] & 0xff00) >> 8);
            bData[i] = (byte) (pixels[i] & 0xff);
        }
        GifUtil_WrapperJNI.GifUtil_makeTextGif(swigCPtr, this, txt, width, height, cData, rData, gData, bData);
    }

    public int getWidth() {
        return width;
    }
    public int getHeight() {
        return height;
    }

    private void setWH(int w, int h) {
        width = w;
        height = h;
        Log.d("JavaNdk", "width=" + width + ", height=" + height);
    }

    public void start(String name) {
        ndkStart(name);
    }

    private void ndkStart(String name)
    {
        GifUtil_WrapperJNI.GifUtil_ndkStart(swigCPtr, this, name);
    }
    public void finish() {
        GifUtil_WrapperJNI.GifUtil_finish(swigCPtr, this);
    }

    public void addFrame(Bitmap bmp) {
        // Frames are scaled to the stored size divided by ratio, matching setEncodeRatio. With
        // ratio 1 the bitmap is used as is, and getPixels throws if it is smaller than wr x hr.
        int wr = (int)(width / ratio);
        int hr = (int)(height / ratio);
        int[] pixels = new int[wr * hr];
        Bitmap bitmap2 = bmp;
        if (ratio != 1.0f)
            bitmap2 = Bitmap.createScaledBitmap(bmp, wr, hr, true);
        bitmap2.getPixels(pixels, 0, wr, 0, 0, wr, hr);

        byte[] cData = new byte[wr * hr];
        byte[] rData = new byte[wr * hr];
        byte[] gData = new byte[wr * hr];
        byte[] bData = new byte[wr * hr];

        for (int i = 0; i < wr * hr; i++) {
            cData[i] = (byte) ((pixels[i] & 0xff000000) >> 24);
            rData[i] = (byte) ((pixels[i] & 0xff0000) >> 16);
            gData[i] = (byte) ((pixels[i] & 0xff00) >> 8);
            bData[i] = (byte) (pixels[i] & 0xff);
        }

        ndkAddFrame(cData, rData, gData, bData);
    }

    public void addFrame(Bitmap bmp, int delay)
    {
        // Buffers use the full stored width and height, and the delay goes to the wrapper's
        // with-delay call.
        int w = width;
        int h = height;
        int[] pixels = new int[w * h];
        Bitmap bitmap2 = bmp;
        if (ratio != 1.0f)
            bitmap2 = Bitmap.createScaledBitmap(bitmap2, w, h, true);
        bitmap2.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] cData = new byte[width * height];
        byte[] rData = new byte[width * height];
        byte[] gData = new byte[width * height];
        byte[] bData = new byte[width * height];

        for (int i = 0; i < width * height; i++) {
            cData[i] = (byte) ((pixels[i] & 0xff000000) >> 24);
            rData[i] = (byte) ((pixels[i] & 0xff0000) >> 16);
            gData[i] = (byte) ((pixels[i] & 0xff00) >> 8);
            bData[i] = (byte) (pixels[i] & 0xff);
        }
        ndkAddFrame(cData, rData, gData, bData, delay);
    }

    private void ndkAddFrame(byte[] cData, byte[] rData, byte[] gData, byte[] bData)
    {
        GifUtil_WrapperJNI.GifUtil_ndkAddFrame(swigCPtr, this, cData, rData, gData, bData);
    }

    private void ndkAddFrame(byte[] cData, byte[] rData, byte[] gData, byte[] bData, int delay) {
        GifUtil_WrapperJNI.GifUtil_ndkAddFrameWithDelay(swigCPtr, this, cData, rData, gData, bData, delay);
    }

    private static class GifFrame {
        /**
         * Holds one decoded frame together with its delay as given by the wrapper.
         */
        GifFrame(Bitmap bmp, int d) {
            bitmap = bmp;
            delay = d;
        }
        public Bitmap bitmap; // bitmap of the frame
        public int delay;
    }

}
