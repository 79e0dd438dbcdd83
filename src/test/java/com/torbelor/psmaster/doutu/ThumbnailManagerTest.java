/*
 * Checks ThumbnailManager's cache with a 400x300 PNG. A first request for a 100x100 thumbnail
 * returns the source Uri at once. A file then appears in the thumbnail folder under the cache dir,
 * named after the source plus the requested sizes. A second request returns that file's Uri.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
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
public class ThumbnailManagerTest {

    @Test
    public void aMissServesTheSourceAndCachesAThumbnailForTheNextCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File source = new File(app.getFilesDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.fromFile(source);
        ThumbnailManager manager = new ThumbnailManager(app);

        assertEquals(uri, manager.getThumbnail(uri, 100, 100));

        File cached = new File(new File(app.getCacheDir(), "thumbnail"), "cover.png_100_100");
        // The thumbnail is written apart from the call, so this polls up to 100 times at 50 ms,
        // about five seconds, before checking.
        for (int i = 0; i < 100 && !cached.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(cached.exists());
        // Same arguments, now a hit: the cached file's Uri comes back instead of the source's.
        assertEquals(Uri.fromFile(cached), manager.getThumbnail(uri, 100, 100));
        // Halved while both sides stay at least 100: 400x300 becomes 200x150.
        Bitmap thumbnail;
        try (FileInputStream in = new FileInputStream(cached)) {
            thumbnail = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, thumbnail.getWidth());
        assertEquals(150, thumbnail.getHeight());
    }
}
