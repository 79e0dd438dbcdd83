/*
 * Checks that TemplateDBManager's hasImages follows the saved-face table: false on a fresh
 * database, true after insertImage, and false again once the only stored image is deleted. Each
 * Observable is read with toBlocking().first(), so each check sees the state right after the call
 * before it.
 */
package com.torbelor.model.template.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.squareup.sqlbrite.SqlBrite;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateDBManagerTest {

    /**
     * The editor offers the saved-face history only while hasImages is true.
     */
    @Test
    public void hasImagesFollowsInsertAndDelete() {
        Application app = RuntimeEnvironment.getApplication();
        TemplateDBManager manager = new TemplateDBManager(new TemplateDBHelper(app), SqlBrite.create());
        assertFalse(manager.hasImages().toBlocking().first());

        // Only the file is recorded; nothing is written to disk here.
        manager.insertImage(new File(app.getFilesDir(), "face.png"));
        assertTrue(manager.hasImages().toBlocking().first());

        // deleteImage is given the first entry read back from getLocalFaceImages and must report
        // true.
        assertTrue(manager.deleteImage(manager.getLocalFaceImages().toBlocking().first().get(0)));
        assertFalse(manager.hasImages().toBlocking().first());
    }
}
