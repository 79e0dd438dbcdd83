/*
 * Builds a two-frame, all-grey 200×120 GIF in a temporary folder and parses a template from JSON
 * whose box is (20,20)-(180,100). It then has CombUtil render a short text into that GIF, using
 * the same folder as its working directory, and decodes the returned path. For each frame it
 * checks that the frame count is kept, that pixels outside the box stay grey, and that the box
 * holds both a near-white and a near-black pixel, which together show outlined text on every
 * frame.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.Gson;
import com.jalvitia.fight.gif.GifUtil;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap drawing, GIF encoding and pixel reads run for real, which the
 * pixel checks below need.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CombUtilTest {
    /**
     * The folder is new for each test and is deleted afterwards; it holds the template and is also
     * handed to CombUtil as the place to write its output.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesOutlinedTextIntoTheTemplateBoxOfEveryFrame() throws Exception {
        File template = tmp.newFile("template.gif");
        GifUtil writer = new GifUtil();
        writer.setSize(200, 120);
        writer.start(template.getAbsolutePath());
        for (int i = 0; i < 2; i++) {
            Bitmap grey = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
            grey.eraseColor(Color.GRAY);
            writer.addFrame(grey, 100);
        }
        writer.finish();
        // Style 2: white text with a black outline, in the box (20,20)-(180,100).
        MakeModuleRjo.Template box = new Gson().fromJson(
                "{\"id\":7,\"style\":2,\"position\":[20,20,180,100]}", MakeModuleRjo.Template.class);

        // The returned string is the path of the rendered GIF, which is decoded again below.
        String out = new CombUtil(RuntimeEnvironment.getApplication(), tmp.getRoot())
                .renderGif(template.getAbsolutePath(), "斗图", box);

        GifUtil result = new GifUtil();
        result.decode(out);
        assertEquals(2, result.getFrameCount());
        for (int i = 0; i < 2; i++) {
            Bitmap frame = result.getFrame(i);
            // Only the red channel is compared because grey has equal channels, so red alone
            // separates grey from white and black; the tolerance of 8 absorbs small shifts from
            // the GIF colour palette.
            assertEquals(Color.red(Color.GRAY), Color.red(frame.getPixel(5, 5)), 8);
            // (5,5) and (190,110) both lie outside the box, one near each corner, so text drawn
            // outside the box would fail here.
            assertEquals(Color.red(Color.GRAY), Color.red(frame.getPixel(190, 110)), 8);
            boolean white = false;
            boolean black = false;
            // The scan covers exactly the box, x from 20 to 179 and y from 20 to 99; one pixel
            // with red above 230 counts as text and one with red below 25 counts as outline.
            for (int y = 20; y < 100; y++) {
                for (int x = 20; x < 180; x++) {
                    int red = Color.red(frame.getPixel(x, y));
                    white |= red > 230;
                    black |= red < 25;
                }
            }
            assertTrue("text in frame " + i, white);
            assertTrue("outline in frame " + i, black);
        }
    }
}
