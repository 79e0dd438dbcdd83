/*
 * Checks BitmapBlurRs on an RGB_565 bitmap that is red in columns 0 to 29 and blue in columns 30
 * to 59. It blurs with radius 25 under native graphics, then checks three things: the width stays
 * 60, the last red column picks up more than 60 of both red and blue, and the source pixel is
 * still pure red.
 */
package com.torbelor.model.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapBlurRsTest {

    @Test
    public void blurSpreadsASharpEdgeAndLeavesTheSourceAlone() {
        // An RGB_565 bitmap, red on the left 30 columns and blue on the right 30.
        Bitmap source = Bitmap.createBitmap(60, 20, Bitmap.Config.RGB_565);
        source.eraseColor(Color.RED);
        for (int y = 0; y < 20; y++) {
            for (int x = 30; x < 60; x++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }

        // Radius 25 is wide enough to pull blue into column 29.
        Bitmap blurred = new BitmapBlurRs(RuntimeEnvironment.getApplication()).blur(source, 25f);

        assertEquals(60, blurred.getWidth());
        int edge = blurred.getPixel(29, 10);
        assertTrue("red and blue mix at the edge", Color.red(edge) > 60 && Color.blue(edge) > 60);
        assertEquals(Color.RED, source.getPixel(29, 10));
    }
}
