/*
 * Checks GifUtil as both writer and reader under Robolectric's native graphics, so Bitmap pixels
 * hold real values. frame builds 40 by 30 images whose right half is one color and left half
 * transparent. The first test writes three such frames and decodes them back. The second
 * re-encodes a decoded GIF at ratio 2, the way the comment inside it describes.
 */
package com.jalvitia.fight.gif;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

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
public class GifUtilTest {
    /**
     * Each test writes its GIFs into a fresh temporary folder that JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Columns 20 to 39 get the color. Columns 0 to 19 keep the zero pixels of a new ARGB_8888
     * bitmap, which is Color.TRANSPARENT.
     */
    private static Bitmap frame(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) {
            for (int x = 20; x < 40; x++) {
                bitmap.setPixel(x, y, color);
            }
        }
        return bitmap;
    }

    @Test
    public void writtenGifDecodesBackWithFramesSizeAndDelays() throws Exception {
        File file = tmp.newFile("a.gif");
        GifUtil writer = new GifUtil();
        // The size is set before start, and every frame added is 40 by 30.
        writer.setSize(40, 30);
        writer.start(file.getAbsolutePath());
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int color : colors) {
            // Each frame gets a delay of 120, which reader.getDelay must return unchanged for that
            // frame.
            writer.addFrame(frame(color), 120);
        }
        writer.finish();

        GifUtil reader = new GifUtil();
        reader.decode(file.getAbsolutePath());
        assertEquals(3, reader.getFrameCount());
        assertEquals(40, reader.getWidth());
        assertEquals(30, reader.getHeight());
        for (int i = 0; i < 3; i++) {
            assertEquals(120, reader.getDelay(i));
            // Column 30 lies in the colored right half, so frame i must decode to colors[i]
            // exactly.
            assertEquals(colors[i], reader.getFrame(i).getPixel(30, 10));
            // The left half was transparent and stays so: no earlier frame shows through.
            assertEquals(Color.TRANSPARENT, reader.getFrame(i).getPixel(5, 10));
        }
    }

    @Test
    public void reencodingAtARatioHalvesTheSizeAndKeepsTheDelays() throws Exception {
        File source = tmp.newFile("src.gif");
        GifUtil writer = new GifUtil();
        writer.setSize(40, 30);
        writer.start(source.getAbsolutePath());
        writer.addFrame(frame(Color.RED), 200);
        writer.addFrame(frame(Color.BLUE), 50);
        writer.finish();

        // As ShareHelper shrinks a GIF: decode, set the ratio, add the decoded frames.
        File small = tmp.newFile("small.gif");
        GifUtil gifUtil = new GifUtil();
        gifUtil.decode(source.getAbsolutePath());
        // Ratio 2 divides both sides: 40 by 30 becomes 20 by 15.
        gifUtil.setEncodeRatio(2);
        gifUtil.start(small.getAbsolutePath());
        for (int i = 0; i < gifUtil.getFrameCount(); i++) {
            // The one-argument addFrame is given no delay, yet the checks below expect the decoded
            // delays 200 and 50 back.
            gifUtil.addFrame(gifUtil.getFrame(i));
        }
        gifUtil.finish();

        GifUtil reader = new GifUtil();
        reader.decode(small.getAbsolutePath());
        assertEquals(2, reader.getFrameCount());
        assertEquals(20, reader.getWidth());
        assertEquals(15, reader.getHeight());
        assertEquals(200, reader.getDelay(0));
        assertEquals(50, reader.getDelay(1));
        // In the 20 by 15 output the colored half starts at column 10, so (15, 7) lies in the blue
        // of the second frame.
        assertEquals(Color.BLUE, reader.getFrame(1).getPixel(15, 7));
    }
}
