/*
 * Applies a chosen filter to every frame of a BitmapCache and returns the filtered frames as a new
 * BitmapCache. The public applyFilter defers its work to subscription time, stops the cache's
 * animation, then runs the private per-frame applyFilter, which delegates the pixel work to
 * BitmapFilter. The TIME_FLIES filter blends in an asset image scaled to the frame size, kept in
 * coverBitmap and lastSize across calls.
 */
package com.torbelor.model.ps.imagefilter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class ImageFilterImpl implements IImageFilter<BitmapCache> {
    private final Application application;
    private final BitmapFilter bitmapFilter;
    private final FileManager fileManager;
    private Bitmap coverBitmap;
    private JalvitiaSize lastSize;

    @Inject
    public ImageFilterImpl(Application application, BitmapFilter bitmapFilter, FileManager fileManager) {
        this.application = application;
        this.bitmapFilter = bitmapFilter;
        this.fileManager = fileManager;
    }

    @Override
    public Observable<BitmapCache> applyFilter(final BitmapCache cache, final ImageFilterType type) {
        return Observable.defer(new Func0<Observable<BitmapCache>>() {
            @Override
            public Observable<BitmapCache> call() {
                Bitmap[] bitmaps = new Bitmap[cache.getFrameCount()];

                cache.stopAnimation();

                for (int i = 0; i < cache.getFrameCount(); i++) {
                    bitmaps[i] = applyFilter(cache.getFrame(i), type);
                }

                // The deferred body runs on whatever thread subscribes, once per subscription.
                return Observable.just(new BitmapCache(bitmaps));
            }
        });
    }

    private Bitmap applyFilter(Bitmap in, ImageFilterType type)  {
        switch (type) {
            case THREE_D:
                return bitmapFilter.applyThreeD(in);
            case GREEN_MULTIPLY:
                in = bitmapFilter.adjust(in, 0.2f);
                bitmapFilter.multiply(in, Color.argb(255, 229, 255, 224));
                return in;
            case TIME_FLIES:
                Bitmap filtered = bitmapFilter.adjust(in, 0.2f);
                JalvitiaSize size = new JalvitiaSize(in.getWidth(), in.getHeight());
                // The cover is requested at the frame's exact width and height, so frames of the
                // same size reuse one decoded cover.
                Bitmap cover = loadCoverBitmap(size);
                bitmapFilter.overlay(filtered, cover);

                return filtered;
            default:
                // Any other enum value fails the subscription with this exception.
                throw new IllegalStateException("Unknown ImageFilterType.");
        }
    }

    private Bitmap loadCoverBitmap(JalvitiaSize size) {
        // 如果要求的尺寸与上一次一样，直接返回
        if (coverBitmap == null || !size.equals(lastSize)) {
            // lastSize is updated before decoding, so it records the requested size even if the
            // read then fails.
            lastSize = size;

            InputStream is = null;
            try {
                is = application.getAssets().open("time_flies_cover.png");
                // The asset is decoded at full size, then replaced by a copy stretched to the
                // requested width and height without keeping its aspect ratio; frames of 480 by
                // 320 get a cover of exactly 480 by 320.
                coverBitmap = BitmapFactory.decodeStream(is);
                coverBitmap =
                        Bitmap.createScaledBitmap(coverBitmap, size.getWidth(), size.getHeight(), true);
            } catch (IOException e) {
                // On IOException, coverBitmap keeps whatever it held before, which is null if no
                // cover was ever loaded.
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return coverBitmap;
    }
}
