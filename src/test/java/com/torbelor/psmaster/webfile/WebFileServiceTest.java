/*
 * Tests WebFileService against the app's own download manager, with a fresh Backend for each test.
 * setUp initialises ComponentManager with the Robolectric application and gets the manager by
 * injecting a bare PSMasterApplication. Each test creates the service, inserts a task through the
 * manager and polls that task's status by URL. Two tests run a JDK HttpServer on loopback to
 * control exactly which bytes arrive. The tests cover a complete download, a pause mid-transfer, a
 * missing file, a partial file resumed from a host that ignores the range, and a service that has
 * been destroyed.
 */
package com.torbelor.psmaster.webfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.backend.Backend;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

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
    private Application app;
    private IJalvitiaDownloadManager downloads;

    @Before
    public void setUp() {
        // Each test that downloads from the backend builds its URL from this backend's baseUrl.
        backend = Backend.start(0).useForApp();
        app = RuntimeEnvironment.getApplication();
        ComponentManager.initialize(app);
        // The download manager the service is given is the app's one; an application object
        // injected from the same graph hands it over.
        PSMasterApplication holder = new PSMasterApplication();
        // The holder is only a target for injection; the test uses nothing from it except the
        // download manager.
        ComponentManager.getInstance().getApplicationComponent().injectPSMasterApplication(holder);
        downloads = holder.getDownloadManager();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aWaitingTaskIsDownloadedIntoItsFile() throws Exception {
        // Only onCreate runs here, with no start command, so a task inserted afterwards must be
        // picked up by the created service alone.
        Robolectric.buildService(WebFileService.class).create();
        String url = backend.baseUrl() + "media/a_1.gif";
        File file = new File(app.getCacheDir(), "a_1.gif");
        downloads.insertTask(url, WebFilePriority.HIGH, file, null, null, null);

        // statusOnceItIs returns the last status seen, so after a timeout the failure message
        // shows the status the task got stuck in.
        assertEquals(WebFileStatus.DONE, statusOnceItIs(url, WebFileStatus.DONE));
        assertTrue(file.length() > 0);
        // The stored current size must equal the bytes actually on disk.
        assertEquals(Long.valueOf(file.length()), downloads.getTaskByUrl(url).getCurrentSize());
    }

    @Test
    public void aDownloadPausedMidTransferStaysPaused() throws Exception {
        // A file host that sends half of a 2048-byte body and then holds the rest back, so the
        // download is still under way when it is paused.
        final CountDownLatch halfSent = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port; backlog 0 selects the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/", exchange -> {
            // Announces 2048 bytes but sends only 1024, so the client stays blocked reading the
            // rest.
            exchange.sendResponseHeaders(200, 2048);
            OutputStream out = exchange.getResponseBody();
            out.write(new byte[1024]);
            out.flush();
            halfSent.countDown();
            try {
                // Holds the response open until release is counted down or 10 s pass; the finally
                // block below releases it.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        // Runs handlers on a pool so the blocked handler does not tie up the server's dispatcher
        // thread.
        host.setExecutor(Executors.newCachedThreadPool());
        host.start();
        try {
            Robolectric.buildService(WebFileService.class).create();
            String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/big.gif";
            long id = downloads.insertTask(url, WebFilePriority.HIGH, new File(app.getCacheDir(), "big.gif"), null, null, null);
            // Fails if the first half never reaches the client within 5 s.
            assertTrue(halfSent.await(5, TimeUnit.SECONDS));
            assertEquals(WebFileStatus.EXECUTING, downloads.getTaskByUrl(url).getStatus());

            // Polls for up to 50 × 20 ms, about one second, and stops early if the status leaves
            // PAUSE, which makes the assert below fail.
            downloads.updateStatus(id, WebFileStatus.PAUSE);
            for (int i = 0; i < 50 && downloads.getTaskByUrl(url).getStatus() == WebFileStatus.PAUSE; i++) {
                Thread.sleep(20);
            }
            assertEquals(WebFileStatus.PAUSE, downloads.getTaskByUrl(url).getStatus());
        } finally {
            // Unblocks the handler before stopping the server, so its thread does not wait out the
            // full 10 s.
            release.countDown();
            host.stop(0);
        }
    }

    @Test
    public void aFileTheServerDoesNotHaveFailsAndIsNotWritten() throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        // A path the test expects the backend to fail on.
        String url = backend.baseUrl() + "media/gone.jpg";
        File file = new File(app.getCacheDir(), "gone.jpg");
        downloads.insertTask(url, WebFilePriority.HIGH, file, null, null, null);

        assertEquals(WebFileStatus.FAILED, statusOnceItIs(url, WebFileStatus.FAILED));
        // A failed download must leave nothing at the target path.
        assertFalse(file.exists());
    }

    @Test
    public void aResumedDownloadFromAHostThatIgnoresTheRangeIsTheWholeFileOnce() throws Exception {
        // A file host that always answers 200 with the whole 2048-byte body.
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/", exchange -> {
            // Every request gets the whole body, so a Range header has no effect.
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[2048]);
            exchange.close();
        });
        host.start();
        try {
            String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/big.gif";
            File file = new File(app.getCacheDir(), "big.gif");
            // The task is inserted before the service exists, so no download starts until the
            // service is created below.
            long id = downloads.insertTask(url, WebFilePriority.HIGH, file, null, null, null);
            // Half of the file, left by an earlier try.
            Files.write(new File(app.getCacheDir(), "big.gif_tmp" + id).toPath(), new byte[1024]);
            // Creating the service only now lets the planted temp file be in place before any
            // download starts.
            Robolectric.buildService(WebFileService.class).create();

            assertEquals(WebFileStatus.DONE, statusOnceItIs(url, WebFileStatus.DONE));
            // Appending the full 2048-byte reply to the 1024 planted bytes would give 3072;
            // exactly 2048 shows the partial data was replaced, not extended.
            assertEquals(2048, file.length());
        } finally {
            host.stop(0);
        }
    }

    @Test
    public void aDestroyedServiceDownloadsNoMore() throws Exception {
        // The service is created and destroyed before the task exists.
        Robolectric.buildService(WebFileService.class).create().destroy();
        String url = backend.baseUrl() + "media/a_1.gif";
        downloads.insertTask(url, WebFilePriority.HIGH, new File(app.getCacheDir(), "a_1.gif"), null, null, null);

        // About one second of polling, cut short if the task leaves WAITING.
        for (int i = 0; i < 50 && downloads.getTaskByUrl(url).getStatus() == WebFileStatus.WAITING; i++) {
            Thread.sleep(20);
        }
        assertEquals(WebFileStatus.WAITING, downloads.getTaskByUrl(url).getStatus());
    }

    /** Waits up to four seconds for the task at url to reach status, and returns its status then. */
    private WebFileStatus statusOnceItIs(String url, WebFileStatus status) throws Exception {
        // 200 tries 20 ms apart give the four seconds.
        for (int i = 0; i < 200 && downloads.getTaskByUrl(url).getStatus() != status; i++) {
            Thread.sleep(20);
        }
        return downloads.getTaskByUrl(url).getStatus();
    }
}
