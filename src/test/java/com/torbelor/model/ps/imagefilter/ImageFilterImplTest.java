/*
 * Checks ImageFilterImpl on in-memory BitmapCache frames. GREEN_MULTIPLY must keep the frame count
 * and tint every frame. THREE_D must shift the red channel against the green and blue channels, so
 * a black-to-white edge gains a red fringe.
 */
package com.torbelor.model.ps.imagefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFilterImplTest {

    /**
     * Builds one 200×4 frame per colour, each filled solid, so any pixel stands for its whole
     * frame.
     */
    private static BitmapCache cacheOf(int... colors) {
        Bitmap[] frames = new Bitmap[colors.length];
        for (int i = 0; i < colors.length; i++) {
            frames[i] = Bitmap.createBitmap(200, 4, Bitmap.Config.ARGB_8888);
            frames[i].eraseColor(colors[i]);
        }
        return new BitmapCache(frames);
    }

    /**
     * Builds a new filter for each test, backed by the Robolectric application's FileManager.
     */
    private static ImageFilterImpl filter() {
        Application app = RuntimeEnvironment.getApplication();
        return new ImageFilterImpl(app, new BitmapFilter(), new FileManager(app));
    }

    @Test
    public void greenMultiplyFadesAndTintsEveryFrame() {
        BitmapCache result = filter()
                .applyFilter(cacheOf(Color.RED, Color.WHITE), ImageFilterType.GREEN_MULTIPLY)
                .toBlocking().single();

        assertEquals(2, result.getFrameCount());
        int red = result.getFrame(0).getPixel(10, 1);
        // Red faded to a fifth of its saturation is mostly gray, then the tint lowers red and blue.
        assertTrue(Color.green(red) > 50 && Color.red(red) < 128);
        // White has no saturation to fade, so only the tint shows: green stays at 255 while red
        // drops to 229 and blue to 224.
        assertEquals(Color.rgb(229, 255, 224), result.getFrame(1).getPixel(10, 1));
    }

    @Test
    public void threeDSplitsRedFromCyanAlongEdges() {
        // The frame is black for x < 100 and white from x = 100 on.
        Bitmap frame = Bitmap.createBitmap(200, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 4; y++) {
                frame.setPixel(x, y, Color.WHITE);
            }
        }

        Bitmap result = filter().applyFilter(new BitmapCache(new Bitmap[] {frame}),
                ImageFilterType.THREE_D).toBlocking().single().getFirstBitmap();

        // Red is taken 2 px to the right and green and blue 2 px to the left, so a red fringe
        // runs from 98 to 101 on the black-to-white edge.
        assertEquals(Color.BLACK, result.getPixel(97, 1));
        // At x = 98..101, red samples x+2 = 100..103, which is white, while green and blue sample
        // x-2 = 96..99, which is black, giving pure red.
        assertEquals(Color.RED, result.getPixel(98, 1));
        assertEquals(Color.RED, result.getPixel(101, 1));
        // At x = 102, green and blue sample x = 100, which is white, so the fringe ends. At x = 97
        // red samples x = 99, which is black, so the fringe has not started.
        assertEquals(Color.WHITE, result.getPixel(102, 1));
    }
}
