/*
 * Keeps the image from a file-producing target as an array of decoded frames: one frame for a
 * still image, or one per frame for a GIF. The edit methods get the frames through obtainCache,
 * which decodes the file via load only while no cache exists, and then store a new BitmapCache in
 * currentCache. Later edits therefore build on earlier ones until reset decodes the file again.
 * The no-argument save encodes whatever frames are current into a new JPEG or GIF file, so the
 * result depends on the order of the calls before it.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.ImageFileUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds the edited image as in-memory frames on top of a file target. Edits replace currentCache
 * and build on it; only reset reloads from the file, and save() writes the frames back out.
 */
public class BitmapCacheFileTarget implements ITarget<BitmapCacheFileTarget.BitmapCache> {

    /**
     * Source of files: its reset and load results are decoded by createCache into frames.
     */
    private final ITarget<JalvitiaFile> fileTarget;
    private final FileManager fileManager;
    /**
     * One anti-aliased paint is shared by every draw, which smooths the edges of rotated and
     * scaled paste pics.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until the first load, reset or save(BitmapCache). Each edit replaces it with a fresh
     * BitmapCache instead of changing it in place.
     */
    private BitmapCache currentCache;

    @Inject
    public BitmapCacheFileTarget(ITarget<JalvitiaFile> fileTarget, FileManager fileManager) {
        this.fileTarget = fileTarget;
        this.fileManager = fileManager;
    }

    @Override
    public Observable<BitmapCache> reset() {
        // Always decodes again from the file target, dropping any edits held in currentCache.
        return fileTarget.reset()
                .map(new Func1<JalvitiaFile, BitmapCache>() {
                    @Override
                    public BitmapCache call(JalvitiaFile jalvitiaFile) {
                        currentCache = createCache(jalvitiaFile);
                        return currentCache;
                    }
                });
    }

    /**
     * Returns the cached frames at once when present. Otherwise it loads and decodes the file once
     * and stores the result, so every later edit reuses the edited frames rather than the file.
     */
    private Observable<BitmapCache> obtainCache() {
        if (currentCache != null) {
            return Observable.just(currentCache);
        } else {
            return fileTarget.load().map(new Func1<JalvitiaFile, BitmapCache>() {
                @Override
                public BitmapCache call(JalvitiaFile jalvitiaFile) {
                    currentCache = createCache(jalvitiaFile);
                    return currentCache;
                }
            });
        }
    }

    private BitmapCache createCache(JalvitiaFile jalvitiaFile) {
        // A GIF is decoded frame by frame in order, keeping its frame count.
        if (ImageFileUtil.isGif(jalvitiaFile.getFile())) {
            GifUtil gifUtil = new GifUtil();
            gifUtil.decode(jalvitiaFile.getFile().getAbsolutePath());
            Bitmap[] bitmaps = new Bitmap[gifUtil.getFrameCount()];
            for (int i = 0; i < bitmaps.length; i++) {
                bitmaps[i] = gifUtil.getFrame(i);
            }
            return new BitmapCache(bitmaps);
        } else {
            // The decoded bitmap is copied into a mutable ARGB_8888 bitmap because the edit
            // methods wrap frames in a Canvas, which needs a mutable bitmap.
            Bitmap bitmap = BitmapFactory
                    .decodeFile(jalvitiaFile.getFile().getAbsolutePath())
                    .copy(Bitmap.Config.ARGB_8888, true);
            return new BitmapCache(new Bitmap[] {bitmap});
        }
    }

    @Override
    public Observable<JalvitiaFile> save() {
        return obtainCache().map(new Func1<BitmapCache, JalvitiaFile>() {
            @Override
            public JalvitiaFile call(BitmapCache input) {
                // Exactly one frame is saved as a JPEG at quality 100; two or more frames are
                // encoded as a GIF.
                if (input.getFrameCount() == 1) {
                    Bitmap bitmap = input.getFirstBitmap();

                    JalvitiaFile jalvitiaFile = fileManager.createFile(JalvitiaFileDesc.builder()
                            .setFileType(FileType.JPEG)
                            .setFileSource(FileSource.SMEAR_PHOTO)
                            .setFileDir(FileDir.SD_CARD)
                            .build());
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(jalvitiaFile.getFile());
                        // compress reports failure by returning false. Turning that into an
                        // exception makes the observable emit an error instead of a file with no
                        // image data.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IllegalStateException("Bitmap compress failed");
                        }
                    } catch (FileNotFoundException e) {
                        Logger.e(e, "generatePngFile");
                        // Func1.call cannot throw checked exceptions, so this is rethrown
                        // unchecked and reaches the subscriber's onError.
                        throw new IllegalStateException(e);
                    } finally {
                        // The stream is closed even when compress fails; a failing close is only
                        // printed and the file is still returned.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return jalvitiaFile;
                } else {
                    JalvitiaFile jalvitiaFile = fileManager.createFile(JalvitiaFileDesc.builder()
                            .setFileType(FileType.GIF)
                            .setFileSource(FileSource.SMEAR_PHOTO)
                            .setFileDir(FileDir.SD_CARD)
                            .build());
                    GifUtil gifUtil = new GifUtil();
                    // The GIF dimensions come from the first frame, which apply and the
                    // single-frame edits make the same size as the others.
                    gifUtil.setSize(input.getFirstBitmap().getWidth(), input.getFirstBitmap().getHeight());
                    gifUtil.start(jalvitiaFile.getFile().getAbsolutePath());
                    for (int i = 0; i < input.getFrameCount(); i++) {
                        // Every frame gets the same delay of 100, matching the delay display uses
                        // for the preview.
                        gifUtil.addFrame(input.getFrame(i), 100);
                    }
                    // finish completes the GIF file before it is handed to the subscriber.
                    gifUtil.finish();
                    return jalvitiaFile;
                }
            }
        });
    }

    @Override
    public Observable<BitmapCache> load() {
        return obtainCache();
    }

    @Override
    public Observable<Void> save(BitmapCache cache) {
        // Only replaces the in-memory frames; nothing is written to disk, and the observable emits
        // a single null.
        currentCache = cache;
        return Observable.just(null);
    }

    @Override
    public Observable<Void> apply(final IPastePicBoard board) {
        return obtainCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache cache) {
                // The output length is the least common multiple of all frame counts, so every
                // loop ends on the same frame. Example: a 1-frame image with pics of 2 and 3
                // frames gives lcm(1,2)=2, then lcm(2,3)=6 output frames.
                int totalFrameCount = cache.getFrameCount();
                for (IPastePic pastePic : board.getPastePics()) {
                    totalFrameCount = MathUtil.lcm(totalFrameCount, pastePic.getFrameCount());
                }

                Bitmap[] newFrames = new Bitmap[totalFrameCount];

                // The preview animation of the cache being replaced is stopped before its frames
                // are superseded.
                cache.stopAnimation();

                for (int i = 0; i < totalFrameCount; i++) {
                    Bitmap originalBitmap = cache.getFrame(i);
                    // Each frame is copied because getFrame wraps its index. With a 1-frame image
                    // every i returns the same bitmap, so drawing on it directly would pile the
                    // pics from all six frames onto one bitmap.
                    Bitmap bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    if (board.getSize() == null) {
                        throw new IllegalStateException("JalvitiaSize is null.");
                    }
                    int width = board.getSize().getWidth();
                    // Maps board coordinates to bitmap pixels. Example: a 1080-px bitmap on a
                    // 360-wide board gives scale 3, so a center at (100, 50) lands at (300, 150).
                    float scale = 1.0f * bitmap.getWidth() / width;

                    Canvas canvas = new Canvas(bitmap);
                    Matrix matrix = new Matrix();
                    for (IPastePic pastePic : board.getPastePics()) {
                        float mergedScale = scale * pastePic.getScale();
                        Bitmap pastePicBitmap = pastePic.getFrame(i);

                        matrix.reset();

                        JalvitiaPoint center = pastePic.getCenter();
                        // Because the rotate and scale below are pre-concatenated, each pic is
                        // scaled first, then rotated about its own center, then moved so that
                        // center sits at the scaled board position.
                        matrix.postTranslate(center.getX() * scale - pastePicBitmap.getWidth() / 2,
                                center.getY() * scale - pastePicBitmap.getHeight() / 2);
                        matrix.preRotate(pastePic.getDegree(), pastePicBitmap.getWidth() / 2,
                                pastePicBitmap.getHeight() / 2);
                        // A negative x scale mirrors the pic horizontally about its center when it
                        // is flipped.
                        matrix.preScale(mergedScale * (pastePic.isFlipped() ? -1.0f : 1.0f), mergedScale,
                                pastePicBitmap.getWidth() / 2, pastePicBitmap.getHeight() / 2);
                        canvas.drawBitmap(pastePicBitmap, matrix, paint);
                    }

                    newFrames[i] = bitmap;
                }

                currentCache = new BitmapCache(newFrames);
                return null;
            }
        });
    }

    @Override
    public Observable<Void> save(final Bitmap bitmap) {
        return obtainCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache cache) {
                // Draws straight onto the cached first frame. Only that frame is kept afterwards,
                // so an animated image becomes a still one.
                final Bitmap firstBitmap = cache.getFirstBitmap();
                // Example: a 1080-wide frame and a 540-wide overlay give scale 2, so the overlay
                // covers the frame's width.
                float scale = 1.0f * firstBitmap.getWidth() / bitmap.getWidth();

                Canvas canvas = new Canvas(firstBitmap);
                // ensure bitmaps are drawn in same resolution
                Matrix matrix = new Matrix();
                matrix.preScale(scale, scale);
                canvas.drawBitmap(bitmap, matrix, paint);
                // draw a transparent 1x1 pixel onto the canvas
                Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                emptyBitmap.eraseColor(Color.TRANSPARENT);
                canvas.drawBitmap(emptyBitmap, 0, 0, paint);

                currentCache = new BitmapCache(new Bitmap[] {firstBitmap});

                return null;
            }
        });
    }

    @Override
    public Observable<Void> cropBitmap(final Bitmap sourceBitmap, final JalvitiaPoint origin, final JalvitiaSize size) {
        return obtainCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache jalvitiaCache) {
                // The crop is clamped to the source's right and bottom edges. Example: source
                // width 500, origin x 400 and size width 200 give width 100. The cached frames are
                // replaced by the crop, not used.
                int width = Math.min(size.getWidth(), sourceBitmap.getWidth() - origin.getX());
                int height = Math.min(size.getHeight(), sourceBitmap.getHeight() - origin.getY());
                Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, origin.getX(), origin.getY(), width, height);

                currentCache = new BitmapCache(new Bitmap[] {bitmap});

                return null;
            }
        });
    }

    @Override
    public Observable<Void> drawBitmapWithPics(final Bitmap bitmap, final IPastePicBoard board) {
        return obtainCache().map(new Func1<BitmapCache, Void>() {
            @Override
            public Void call(BitmapCache bitmapCache) {
                // Combines save(Bitmap) with a single-frame apply: the overlay is drawn first and
                // the pics on top of it.
                final Bitmap firstBitmap = bitmapCache.getFirstBitmap();
                float scale = 1.0f * firstBitmap.getWidth() / bitmap.getWidth();

                Canvas canvas = new Canvas(firstBitmap);
                // 确保所有图片被画在同一分辨率上
                Matrix matrix = new Matrix();
                matrix.preScale(scale, scale);
                canvas.drawBitmap(bitmap, matrix, paint);

                for (IPastePic pastePic : board.getPastePics()) {
                    float mergedScale = scale * pastePic.getScale();
                    // Only frame 0 of each pic is drawn, so animated pics become still here.
                    Bitmap pastePicBitmap = pastePic.getFrame(0);

                    matrix.reset();

                    JalvitiaPoint center = pastePic.getCenter();
                    matrix.postTranslate(center.getX() * scale - pastePicBitmap.getWidth() / 2,
                            center.getY() * scale - pastePicBitmap.getHeight() / 2);
                    matrix.preRotate(pastePic.getDegree(), pastePicBitmap.getWidth() / 2,
                            pastePicBitmap.getHeight() / 2);
                    matrix.preScale(mergedScale * (pastePic.isFlipped() ? -1.0f : 1.0f), mergedScale,
                            pastePicBitmap.getWidth() / 2, pastePicBitmap.getHeight() / 2);
                    canvas.drawBitmap(pastePicBitmap, matrix, paint);
                }
                // 在画布上画一个1x1的透明像素
                Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                emptyBitmap.eraseColor(Color.TRANSPARENT);
                canvas.drawBitmap(emptyBitmap, 0, 0, paint);

                currentCache = new BitmapCache(new Bitmap[] {firstBitmap});

                return null;
            }
        });
    }

    /**
     * Holds the frames together with a looping AnimationDrawable, created on demand, that previews
     * them when there are two or more.
     */
    public static class BitmapCache {
        private final Bitmap[] bitmaps;
        private AnimationDrawable animation;

        public BitmapCache(Bitmap[] bitmaps) {
            this.bitmaps = bitmaps;
        }

        public int getFrameCount() {
            return bitmaps.length;
        }

        public Bitmap getFirstBitmap() {
            return bitmaps[0];
        }

        public void stopAnimation() {
            if (animation != null && animation.isRunning()) {
                animation.stop();
                animation = null;
            }
        }

        public Bitmap getFrame(int index) {
            // The index wraps, so callers can step past the frame count. Example: with 3 frames,
            // index 7 returns frame 1.
            return bitmaps[index % bitmaps.length];
        }

        public void display(ImageView imageView) {
            if (bitmaps.length > 1) {
                // The animation is built once and reused by later display calls so it does not
                // restart. After stopAnimation clears it, the next display builds a new one.
                if (animation == null) {
                    animation = new AnimationDrawable();
                    for (Bitmap frame : bitmaps) {
                        Drawable drawable = new BitmapDrawable(frame);
                        // Each frame shows for 100 ms, and setOneShot(false) makes the preview
                        // loop.
                        animation.addFrame(drawable, 100);
                    }
                    animation.setOneShot(false);
                    animation.start();
                }
                imageView.setImageDrawable(animation);
            } else {
                imageView.setImageBitmap(getFirstBitmap());
            }
        }

        public static void display(ImageView imageView, BitmapCache cache) {
            cache.display(imageView);
        }
    }
}
