/*
 * Paste pic backed by an image file on disk. Flip state is kept on the object, and the original
 * size comes from a decode that reads only the bounds. isAutoSize and isLocked always return true.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;

/**
 * 表示一个视图上的一张图片
 */
public class ImagePastePic extends PastePic implements IImagePastePic {
    private final File file;
    private boolean flipped = false;
    private GifUtil gifUtil;

    public ImagePastePic(IPastePicBoard board, File file) {
        super(board);

        this.file = file;
    }

    /**
     * Decodes at most once per instance; later frame and count calls reuse the cached decoder.
     */
    private void loadGif() {
        if (gifUtil == null) {
            gifUtil = new GifUtil();
            gifUtil.decode(file.getAbsolutePath());
        }
    }


    @Override
    public Bitmap getFrame(int position) {
        if (ImageFileUtil.isGif(file)) {
            loadGif();
            // The position wraps by the frame count, so position 7 on a 3-frame GIF returns frame
            // 1. This lets callers index up to an lcm of several counts.
            return gifUtil.getFrame(position % gifUtil.getFrameCount());
        }
        // A non-GIF file is decoded from disk again on every call, and the result is not cached.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public boolean isFlipped() {
        return flipped;
    }

    @Override
    public void toggleFlip() {
        flipped = !flipped;
    }

    @Override
    public File getFile() {
        return file;
    }

    @Override
    protected JalvitiaSize loadOriginalSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new JalvitiaSize(options.outWidth, options.outHeight);
    }

    @Override
    public int getFrameCount() {
        if (ImageFileUtil.isGif(file)) {
            loadGif();
            return gifUtil.getFrameCount();
        }

        return 1;
    }

    @Override
    public boolean isAutoSize() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
