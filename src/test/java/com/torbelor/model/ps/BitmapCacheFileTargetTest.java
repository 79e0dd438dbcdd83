/*
 * Checks BitmapCacheFileTarget, which wraps a FileTarget using the smear filter and keeps a
 * working bitmap cache. The first test checks that load caps the working copy at 2160 px and that
 * save scales an overlay up to the working size. The second checks that apply maps each pic's
 * board position onto the image by the board-to-image size ratio. Each test writes its own
 * solid-colour PNG as the source.
 */
package com.torbelor.model.ps;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl_Factory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapCacheFileTargetTest {

    /**
     * Writes a solid-colour PNG at full quality to a fixed name in the cache directory, so each
     * call replaces the previous file.
     */
    private static File writePng(Application app, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), "source.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void theWorkingCopyIsCappedAt2160AndOverlaysAreScaledToIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager(app);
        ITarget<BitmapCache> target = new BitmapCacheFileTarget(new FileTarget(
                writePng(app, 4320, 40, Color.BLUE), fileManager,
                SmearPhotoFileFilterImpl_Factory.create().get()), fileManager);

        // The working copy is capped at 2160 px.
        BitmapCache cache = target.load().toBlocking().single();
        // A 4320×40 source is halved to 2160×20, which keeps the aspect ratio.
        assertEquals(2160, cache.getFirstBitmap().getWidth());
        assertEquals(20, cache.getFirstBitmap().getHeight());

        // A white overlay at half the working width covers the whole image after scaling.
        Bitmap overlay = Bitmap.createBitmap(1080, 10, Bitmap.Config.ARGB_8888);
        overlay.eraseColor(Color.WHITE);
        target.save(overlay).toBlocking().single();
        assertEquals(Color.WHITE, target.load().toBlocking().single().getFirstBitmap().getPixel(2000, 15));
    }

    @Test
    public void applyDrawsEachPicScaledFromBoardToImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager(app);
        ITarget<BitmapCache> target = new BitmapCacheFileTarget(new FileTarget(
                writePng(app, 200, 100, Color.BLACK), fileManager,
                SmearPhotoFileFilterImpl_Factory.create().get()), fileManager);

        // A 100x50 board on a 200x100 image: board point (75, 25) is image point (150, 50).
        PastePicBoard board = new PastePicBoard();
        board.setSize(new JalvitiaSize(100, 50));
        // Every frame is a 10×10 bitmap filled red on each call, so wherever the pic lands the
        // pixels read as pure red.
        PastePic pic = new PastePic(board) {
            final Bitmap frame = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

            @Override
            public Bitmap getFrame(int position) {
                frame.eraseColor(Color.RED);
                return frame;
            }

            @Override public boolean isLocked() { return false; }
            @Override public boolean isAutoSize() { return false; }
            @Override public boolean isFlipped() { return false; }
            @Override public void toggleFlip() { }
            @Override public int getFrameCount() { return 1; }
            @Override protected JalvitiaSize loadOriginalSize() { return new JalvitiaSize(10, 10); }
        };
        board.add(pic);
        // With a 200/100 ratio, the pic's 10 px becomes 20 px, so any span that contains x=150
        // stays to the right of x=130.
        pic.moveTo(75, 25);

        target.apply(board).toBlocking().single();

        Bitmap result = target.load().toBlocking().single().getFirstBitmap();
        assertEquals(Color.RED, result.getPixel(150, 50));
        // x=120 is 30 px left of the mapped point, beyond the scaled pic, so the black source must
        // still show there.
        assertEquals(Color.BLACK, result.getPixel(120, 50));
    }
}
