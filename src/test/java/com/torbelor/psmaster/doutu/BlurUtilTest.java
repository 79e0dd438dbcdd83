package com.torbelor.psmaster.doutu;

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
public class BlurUtilTest {

    @Test
    public void blurSoftensASharpEdgeAtTheReducedSize() {
        // Black left half, white right half, 80x40.
        Bitmap source = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int y = 0; y < 40; y++) {
            for (int x = 40; x < 80; x++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }

        Bitmap blurred = BlurUtil.blur(RuntimeEnvironment.getApplication(), source, 2f, 5f);

        assertEquals(40, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        int edge = Color.red(blurred.getPixel(19, 10));
        assertTrue("edge is grey: " + edge, edge > 40 && edge < 215);
        assertEquals(Color.BLACK, blurred.getPixel(2, 10));
        assertEquals(Color.WHITE, blurred.getPixel(38, 10));
    }
}
