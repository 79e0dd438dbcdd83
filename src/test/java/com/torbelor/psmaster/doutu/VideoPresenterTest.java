/*
 * Runs VideoPresenter with 3L through the VideoRepository singleton, which is reset before each
 * case, against a Backend started per case. In the first case start must show a single frame and
 * one cover, then download the video into the app's video folder and play it. In the second, the
 * view stops the Backend as soon as download progress shows, and the presenter must report an
 * IOException. FakeView fails on toasts, errors and exit unless a case overrides them.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;

import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPresenterTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
        // The repository is a process-wide singleton; each case needs one on its own server.
        ReflectionHelpers.setStaticField(VideoRepository.class, "instance", null);
        // The instance is discarded, so only its constructor's effects are wanted; it runs after
        // the Backend starts and before getInstance rebuilds the repository.
        new ApiService(new AppConfig());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aVideoTemplateShowsItsInputsThenDownloadsAndPlaysTheVideo() throws Exception {
        final List<Frame> frames = new ArrayList<>();
        final List<Uri> covers = new ArrayList<>();
        final List<String> played = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        VideoPresenter presenter = new VideoPresenter(new FakeView() {
            @Override public void showFrames(List<Frame> list) { frames.addAll(list); }
            @Override public void showCover(Uri cover) { covers.add(cover); }
            @Override public void playVideo(String videoPath) { played.add(videoPath); }
        }, VideoRepository.getInstance(app), 3L);

        presenter.start();
        // Waits for playVideo, the last step; frames and covers are read afterwards, so they must
        // already be filled by then.
        DiscoverTemplatePresenterTest.await(() -> !played.isEmpty());

        assertEquals(1, frames.size());
        assertEquals(1, frames.get(0).getType());
        assertEquals(1, covers.size());
        File video = new File(played.get(0));
        // The video must sit directly in the folder from getDir("video", 0), where mode 0 is
        // MODE_PRIVATE.
        assertEquals(app.getDir("video", 0), video.getParentFile());
        assertTrue(video.length() > 0);
        presenter.stop();
    }

    @Test
    public void aVideoDownloadWithTheServerGoneShowsAnError() throws Exception {
        final List<Throwable> errors = new ArrayList<>();
        VideoPresenter presenter = new VideoPresenter(new FakeView() {
            @Override public void showFrames(List<Frame> list) { }
            @Override public void showCover(Uri cover) { }
            @Override public void playVideo(String videoPath) { }
            // Stopping the Backend once progress shows makes the download fail, rather than the
            // earlier requests that already returned.
            @Override public void showDownloadProgress() { backend.stop(); }
            // showError is overridden to record instead of failing, and the test waits for the
            // first recorded error.
            @Override public void showError(Throwable throwable) { errors.add(throwable); }
        }, VideoRepository.getInstance(RuntimeEnvironment.getApplication()), 3L);

        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> !errors.isEmpty());

        // The failure must surface as an IOException, as a broken connection gives.
        assertTrue(errors.get(0) instanceof IOException);
        presenter.stop();
    }

    abstract static class FakeView implements VideoContract.View {
        @Override public void setPresenter(VideoContract.Presenter presenter) { }
        @Override public void showToast(String error) { throw new AssertionError(error); }
        @Override public void showToast(int resId) { throw new AssertionError(resId); }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        @Override public void showDownloadProgress() { }
        @Override public void setProgress(float progress) { }
        @Override public void exit() { throw new AssertionError("exit"); }
        @Override public void dismissProgressDialog() { }
    }
}
