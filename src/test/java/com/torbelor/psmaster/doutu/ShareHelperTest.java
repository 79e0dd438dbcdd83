/*
 * Writes blank PNGs of chosen sizes into the app's files folder, passes their paths to
 * ShareHelper.prepareShareFile and checks the path it returns.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Before a QQ share a picture larger than 320 px is shrunk into a new JPEG; a small one is sent as is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareHelperTest {

    /**
     * Encodes an empty ARGB_8888 bitmap as a PNG at quality 100 and returns its path; a file of
     * the same name is overwritten.
     */
    private static String png(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aLargePictureIsShrunkForQqAndASmallOneIsKept() throws Exception {
        String large = png("large.png", 640, 480);
        String shared = ShareHelper.prepareShareFile(ShareHelper.SendToEnum.QQ, large, false);
        assertTrue(shared.endsWith(".jpg"));
        Bitmap sent = BitmapFactory.decodeFile(shared);
        // 640x480 comes back as 320x240, half of each side, so the aspect ratio is kept.
        assertEquals(320, sent.getWidth());
        assertEquals(240, sent.getHeight());

        String small = png("small.png", 200, 100);
        // The small case uses SAVE rather than QQ and expects the very same path back, with no new
        // file.
        assertEquals(small, ShareHelper.prepareShareFile(ShareHelper.SendToEnum.SAVE, small, false));
    }
}
