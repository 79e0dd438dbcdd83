package com.torbelor.psmaster.webfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.backend.Backend;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebFileServiceTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aWaitingTaskIsDownloadedIntoItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.initialize(app);
        // The download manager the service is given is the app's one; an application object
        // injected from the same graph hands it over.
        PSMasterApplication holder = new PSMasterApplication();
        ComponentManager.getInstance().getApplicationComponent().injectPSMasterApplication(holder);
        IJalvitiaDownloadManager downloads = holder.getDownloadManager();

        Robolectric.buildService(WebFileService.class).create();
        String url = backend.baseUrl() + "media/a_1.gif";
        File file = new File(app.getCacheDir(), "a_1.gif");
        downloads.insertTask(url, WebFilePriority.HIGH, file, null, null, null);

        for (int i = 0; i < 200 && downloads.getTaskByUrl(url).getStatus() != WebFileStatus.DONE; i++) {
            Thread.sleep(20);
        }
        assertEquals(WebFileStatus.DONE, downloads.getTaskByUrl(url).getStatus());
        assertTrue(file.length() > 0);
        assertEquals(Long.valueOf(file.length()), downloads.getTaskByUrl(url).getCurrentSize());
    }
}
