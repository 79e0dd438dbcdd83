/*
 * Checks LocalPasteImageManager, which stores paste images in a SQLite table through SqlBrite.
 * Saving the same PNG nine times must list only eight recent images, newest first. Each stored row
 * must point at a PNG copy in the app's files directory.
 */
package com.torbelor.model.ps.imagepaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.squareup.sqlbrite.SqlBrite;
import com.torbelor.model.file.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalPasteImageManagerTest {

    @Test
    public void savedImagesAreCopiedAndTheEightNewestListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalPasteImageManager manager = new LocalPasteImageManager(
                new LocalPasteImageDBHelper(app), new FileManager(app), SqlBrite.create());
        File source = new File(app.getCacheDir(), "face.png");
        FileOutputStream out = new FileOutputStream(source);
        // An 8×8 blank bitmap is enough; only the copy and the row matter.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // Nine saves is one more than the eight the recent query returns.
        for (int i = 0; i < 9; i++) {
            manager.savePasteImage(source).toBlocking().single();
        }

        // first() takes the query's first emission and then stops listening.
        List<LocalPasteImage> images = manager.queryRecentImages().toBlocking().first();
        assertEquals(8, images.size());
        for (int i = 1; i < images.size(); i++) {
            // Timestamps may only stay equal or fall, because saves can land in the same
            // millisecond.
            assertTrue(images.get(i - 1).getTimestamp() >= images.get(i).getTimestamp());
        }
        // The row points at a PNG copy in the app's files, not at the source.
        File copy = images.get(0).getFile();
        assertEquals(app.getFilesDir(), copy.getParentFile());
        assertTrue(copy.getName().endsWith(".png") && copy.exists());
        // Closes the manager at the end of the test.
        manager.close();
    }
}
