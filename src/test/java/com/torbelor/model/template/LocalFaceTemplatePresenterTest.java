/*
 * Drives the local-face template flow end to end against a local Backend server. A solid red face
 * picture is written to the cache, and a presenter built from LocalFaceTemplatePresenterModule is
 * started. The video it shows is then checked by pulling its first frame out with the ffmpeg
 * program and sampling the spot where the face belongs. One Backend serves the whole class. The
 * second case swaps in a server of its own and hands the app back to the shared one afterwards,
 * while the third drives the GIF generator directly with unreachable media URLs.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.AppConfig;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.impl.GifTemplateLocalGenerator_Factory;
import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.Template;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs under the real application, whose download service fetches the template media; needs the
 * ffmpeg program.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalFaceTemplatePresenterTest {
    /**
     * Shared by every case; static because the class-level JUnit hooks can only reach static
     * state.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // Comes first so it is in place before the server starts and before any application code
        // runs.
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    @Test
    public void theFaceGoesIntoTheFirstChangeHeadTemplate() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Creating WebFileService brings up the service the class comment says does the fetching;
        // the download manager is then taken from the application.
        Robolectric.buildService(WebFileService.class).create();
        final IJalvitiaDownloadManager downloads = ((PSMasterApplication) app).getDownloadManager();
        final FileManager files = new FileManager(app);
        final ApiService api = new ApiService(new AppConfig());
        // The face is a 100x100 picture painted all red, so any part of it that lands in the video
        // reads as strong red at the end.
        File face = new File(app.getCacheDir(), "face.png");
        Bitmap red = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(face)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The module is given the face file, and both the item filter and the presenter come from
        // it, so the frame processor and the presenter work on the same face.
        LocalFaceTemplatePresenterModule module = new LocalFaceTemplatePresenterModule(face);
        final TemplateFrameProcessor processor = new TemplateFrameProcessor(new ItemPositionParser(),
                module.provideItemProcessFilter());
        // The GIF generator is built through GifTemplateLocalGenerator_Factory with suppliers that
        // hand back the objects made above; the wrapper's second argument is null.
        ITemplateLocalGenerator generator = new TemplateLocalGeneratorImpl(
                GifTemplateLocalGenerator_Factory.create(() -> downloads,
                        () -> processor, () -> files, () -> app, () -> api).get(), null);
        LocalFaceTemplateContract.Presenter presenter = module.providePresenter(app, generator, api, downloads, files);
        final List<JalvitiaFile> shown = new ArrayList<>();
        final List<Template> chosen = new ArrayList<>();
        // Only showFile and showTemplate record anything; showError turns any reported error into
        // a test failure.
        presenter.attachView(new LocalFaceTemplateContract.View() {
            @Override public void showFile(JalvitiaFile result) { shown.add(result); }
            @Override public void showTemplate(JalvitiaFile result, Template template) { chosen.add(template); }
            @Override public void showTemplateList(List<LocalFaceTemplateItemViewModel> items, List<LocalFaceTemplateItemViewModel> altItems) { }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            @Override public void showToast(String text) { }
            @Override public void showToast(int stringResId) { }
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        });

        // The first template is chosen by itself once the list arrives.
        presenter.start();
        // Runs up to four rounds of queued main-looper work followed by a two-second sleep, about
        // eight seconds in all, and stops early once a file has been shown; under Robolectric,
        // work posted to the main looper only runs when idle() is called.
        for (int i = 0; i < 4 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2000);
        }
        // Then waits through DiscoverTemplatePresenterTest.await until at least one file has been
        // shown.
        DiscoverTemplatePresenterTest.await(() -> !shown.isEmpty());
        // confirm must report exactly one chosen template, and its items give the face slot
        // checked below.
        presenter.confirm();
        assertEquals(1, chosen.size());

        File video = shown.get(0).getFile();
        assertTrue(video.getName().endsWith(".mp4"));
        File frame = new File(app.getCacheDir(), "frame.png");
        // An exit code of 0 means ffmpeg wrote the first video frame to frame.png; -y lets it
        // overwrite a frame left by an earlier run.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-i",
                video.getAbsolutePath(), "-frames:v", "1", frame.getAbsolutePath()).start().waitFor());
        // The first position of the first item of the chosen template is taken as where the face
        // is placed.
        ItemPosition slot = chosen.get(0).items().get(0).positions().get(0);
        // Coordinates are truncated to whole pixels, so 42.7 becomes 42.
        int pixel = BitmapFactory.decodeFile(frame.getAbsolutePath()).getPixel((int) slot.getX(), (int) slot.getY());
        // Bounds rather than exact red allow for colour drift from video encoding; the pixel's hex
        // value is the failure message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 180 && Color.green(pixel) < 80 && Color.blue(pixel) < 80);
    }

    @Test
    public void aFailedTemplateDownloadEndsLoadingWithAnError() throws Exception {
        // A server of this case's own, stopped once the list has come, so the template download fails.
        final Backend gone = Backend.start(0).useForApp();
        // The finally block hands the app back to the shared server whatever happens, since later
        // cases rely on it.
        try {
            final Application app = RuntimeEnvironment.getApplication();
            Robolectric.buildService(WebFileService.class).create();
            final IJalvitiaDownloadManager downloads = ((PSMasterApplication) app).getDownloadManager();
            LocalFaceTemplatePresenterModule module = new LocalFaceTemplatePresenterModule(new File(app.getCacheDir(), "face.png"));
            LocalFaceTemplateContract.Presenter presenter = module.providePresenter(app, null,
                    new ApiService(new AppConfig()), downloads, new FileManager(app));
            final List<Throwable> errors = new ArrayList<>();
            // A one-element array lets the anonymous view change the flag; it tells whether
            // loading is still showing at the end.
            final boolean[] loading = {false};
            presenter.attachView(new LocalFaceTemplateContract.View() {
                // A failed download must never produce a file.
                @Override public void showFile(JalvitiaFile result) { throw new AssertionError(result); }
                @Override public void showTemplate(JalvitiaFile result, Template template) { }
                // Stopping the private server as soon as the list is shown leaves the template
                // download with nothing to connect to.
                @Override public void showTemplateList(List<LocalFaceTemplateItemViewModel> items, List<LocalFaceTemplateItemViewModel> altItems) { gone.stop(); }
                @Override public void showLoading(boolean showCancelButton) { loading[0] = true; }
                @Override public void hideLoading() { loading[0] = false; }
                @Override public void showToast(String text) { }
                @Override public void showToast(int stringResId) { }
                @Override public void showError(Throwable throwable) { errors.add(throwable); }
            });

            presenter.start();
            DiscoverTemplatePresenterTest.await(() -> !errors.isEmpty());
            // Once the error has arrived, the loading indicator must have been hidden again.
            assertFalse(loading[0]);
        } finally {
            // Points the app back at the class-wide server for the cases that follow.
            backend.useForApp();
        }
    }

    /**
     * Drives the GIF generator directly, with no presenter and no server.
     */
    @Test
    public void aFailedAudioDownloadEndsGenerationWithAnError() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(WebFileService.class).create();
        final IJalvitiaDownloadManager downloads = ((PSMasterApplication) app).getDownloadManager();
        final FileManager files = new FileManager(app);
        // Nothing listens on port 1, so the audio download fails.
        Template template = Template.typeAdapter(new Gson()).fromJson("{\"id\":1,\"url\":\"http://127.0.0.1:1/t.gif\","
                + "\"items\":[],\"bgm\":\"http://127.0.0.1:1/bgm.mp3\",\"frame_info\":[]}");
        // Collects whatever the subscription reports as an error; the success callback ignores any
        // file.
        final List<Throwable> errors = new ArrayList<>();
        // The frame processor and API service are supplied as null, and the template's items and
        // frame_info lists are both empty.
        GifTemplateLocalGenerator_Factory.create(() -> downloads, () -> null, () -> files, () -> app, () -> null).get()
                .generate(template, new File(app.getCacheDir(), "t.gif"))
                .subscribe(file -> { }, errors::add);

        // The case passes once the generator's Observable has reported an error.
        DiscoverTemplatePresenterTest.await(() -> !errors.isEmpty());
    }
}
