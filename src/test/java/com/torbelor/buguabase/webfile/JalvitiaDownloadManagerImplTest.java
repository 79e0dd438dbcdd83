/*
 * Checks the download manager that WebFileModule provides over a WebFileDBHelper database. The
 * first test inserts a task, tries the same URL again, moves the task to executing with progress
 * 40, resets executing tasks, and reads the row back by URL. The second test shows that an unknown
 * URL throws NoResultError.
 */
package com.torbelor.buguabase.webfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalvitiaDownloadManagerImplTest {

    @Test
    public void keepsOneTaskPerUrlAndResetsExecutingTasks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IJalvitiaDownloadManager manager =
                new WebFileModule().provideDownloadManager(new WebFileDBHelper(app));
        String url = "https://cdn.test/a.gif";
        File file = new File(app.getCacheDir(), "a.gif");

        // A new URL gets a positive row id, with priority HIGH, description gif and total size
        // 100.
        long id = manager.insertTask(url, WebFilePriority.HIGH, file, "gif", null, 100L);
        assertTrue(id > 0);
        // A second insert for the same URL returns -1 and changes nothing: the priority stays HIGH
        // and the description stays gif below.
        assertEquals(-1L, (long) manager.insertTask(url, WebFilePriority.LOW, file, null, null, null));

        manager.updateStatus(id, WebFileStatus.EXECUTING);
        manager.updateProgress(id, 40L, true);
        // The reset returns how many tasks it touched, here the one executing task. The task goes
        // back to WAITING, and the saved progress of 40 is kept.
        assertEquals(1, (int) manager.resetExecutingTasks());

        JalvitiaDownloadTask task = manager.getTaskByUrl(url);
        assertEquals(id, task.getRowId());
        assertEquals(WebFileStatus.WAITING, task.getStatus());
        assertEquals(WebFilePriority.HIGH, task.priority());
        assertEquals(file.getAbsolutePath(), task.getFilePath());
        assertEquals(Long.valueOf(100L), task.getTotalSize());
        assertEquals(Long.valueOf(40L), task.getCurrentSize());
        assertEquals("gif", task.getDescription());
    }

    @Test(expected = NoResultError.class)
    public void unknownUrlHasNoTask() throws Exception {
        // getTaskByUrl throws NoResultError for a URL with no row, rather than returning null.
        new WebFileModule().provideDownloadManager(new WebFileDBHelper(RuntimeEnvironment.getApplication()))
                .getTaskByUrl("https://cdn.test/none.gif");
    }
}
