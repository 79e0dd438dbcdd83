/*
 * Checks ContourClipOpenCV's GrabCut clip on a synthetic image. An 80×80 blue source has a red
 * square from 30 to 50, and the mask labels each pixel by its channel value. clipContour writes a
 * cropped PNG and returns the crop's top-left corner in source coordinates. The object must come
 * out red and nearly opaque, and the crop corner must be transparent.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.torbelor.model.ps.JalvitiaPoint;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContourClipOpenCVTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void grabCutClipsTheMarkedObjectWithTransparentSurroundings() throws Exception {
        // A red square on blue; the mask marks it as foreground (1) inside a probable band (3).
        Bitmap source = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(source).drawRect(30, 30, 50, 50, paint);
        // Black gives label 0, background, for everything outside the band.
        Bitmap mask = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        Canvas maskCanvas = new Canvas(mask);
        // All three channels get the same label, so the value is the same whichever channel is
        // read.
        paint.setColor(Color.rgb(3, 3, 3));
        maskCanvas.drawRect(26, 26, 54, 54, paint);
        paint.setColor(Color.rgb(1, 1, 1));
        maskCanvas.drawRect(32, 32, 48, 48, paint);
        File out = tmp.newFile("clip.png");

        JalvitiaPoint topLeft = new ContourClipOpenCV().clipContour(source, mask, out);

        Bitmap clip = BitmapFactory.decodeStream(new FileInputStream(out));
        // The crop must start left of the red square at 30 but not at the image edge.
        assertTrue("crop at " + topLeft.getX(), topLeft.getX() > 0 && topLeft.getX() < 30);
        assertTrue(clip.getWidth() < 80 && clip.getWidth() > 20);
        // Subtracting the returned corner turns the source centre (40, 40) into clip coordinates.
        int centre = clip.getPixel(40 - topLeft.getX(), 40 - topLeft.getY());
        // The alpha is the blurred mask, so the object is red and nearly opaque.
        assertEquals(0xFF0000, centre & 0xFFFFFF);
        assertTrue(Color.alpha(centre) > 200);
        // Pixel (0, 0) of the crop lies outside the object, so the mask makes it fully
        // transparent.
        assertEquals(0, Color.alpha(clip.getPixel(0, 0)));
    }
}
