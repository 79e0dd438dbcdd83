/*
 * Checks FileManager placement and copying. desc builds a PNG descriptor from the TEMPLATE source
 * for a given directory and name. Files for CACHE and INTERNAL land in the app's cache and files
 * directories as name plus .png. A copy to SD_CARD goes into an external storage folder named by
 * the source's string resource. Copying a file that is already on the SD card returns the same
 * object.
 */
package com.torbelor.model.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileManagerTest {

    private static JalvitiaFileDesc desc(FileDir dir, String name) {
        return JalvitiaFileDesc.builder()
                .setFileDir(dir)
                .setFileSource(FileSource.TEMPLATE)
                .setFileType(FileType.PNG)
                .setFileName(name)
                .build();
    }

    @Test
    public void placesFilesByDirAndCopiesToTheSdCardFolderOfTheSource() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileManager manager = new FileManager(app);

        // The CACHE descriptor named a maps to a.png in getCacheDir.
        JalvitiaFile cached = manager.createFile(desc(FileDir.CACHE, "a"));
        assertEquals(new File(app.getCacheDir(), "a.png"), cached.getFile());
        assertEquals(new File(app.getFilesDir(), "b.png"),
                manager.createFile(desc(FileDir.INTERNAL, "b")).getFile());

        try (FileOutputStream out = new FileOutputStream(cached.getFile())) {
            out.write(new byte[]{1, 2, 3});
        }
        // The three bytes written above must arrive in the copy, whose parent is the TEMPLATE
        // folder on external storage.
        JalvitiaFile copy = manager.copyToDir(cached, FileDir.SD_CARD);
        File folder = new File(Environment.getExternalStorageDirectory(),
                app.getString(FileSource.TEMPLATE.nameRes));
        assertEquals(folder, copy.getFile().getParentFile());
        assertEquals(3, copy.getFile().length());
        // Only the .png extension of the copy's name is checked, not the rest of it.
        assertTrue(copy.getFile().getName().endsWith(".png"));
        // Copying to the directory the file is already in returns the same JalvitiaFile instance.
        assertSame(copy, manager.copyToDir(copy, FileDir.SD_CARD));
    }
}
