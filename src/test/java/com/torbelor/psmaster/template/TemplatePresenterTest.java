/*
 * Tests TemplatePresenter against a Backend that is started fresh for each test. The first test
 * signs in for a ticket, attaches it to every request and drives bookmarking through setAdEnabled.
 * It records the view callbacks as events: showEmpty is logged as "bookmarked", showError as
 * "unbookmarked" and setAdVisible as "restored". The second test checks that info requested before
 * unsubscribe is not delivered. FakeView stubs the other view methods, except
 * showError(Throwable), which throws so that any unexpected failure fails the test.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.example.backend.Backend;
import com.google.gson.JsonParser;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.TemplateInfoResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplatePresenterTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Started per test because the bookmark test stops this backend partway through and starts
        // a replacement.
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void bookmarkAndUnbookmarkReachTheServerAndAFailureRestoresTheButton() throws Exception {
        // Posts a device_id form to the backend's sign_in path and reads the "ticket" string out
        // of the JSON reply; a reply without that field throws here.
        final String ticket = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "sign_in")
                .post(new FormBody.Builder().add("device_id", "test-device").build())
                .build()).execute().body().string()).getAsJsonObject().get("ticket").getAsString();
        ApiService apiService = new ApiService(new AppConfig());
        // Every request made through this ApiService carries the ticket as a header.
        apiService.setInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("ticket", ticket).build()));

        final List<String> events = new ArrayList<>();
        final List<TemplateInfoResponse> infos = new ArrayList<>();
        TemplatePresenter presenter = new TemplatePresenter(apiService, 101);
        presenter.attachView(new FakeView() {
            @Override public void showTemplateInfo(TemplateInfoResponse response) { infos.add(response); }
            @Override public void showEmpty() { events.add("bookmarked"); }
            @Override public void showError() { events.add("unbookmarked"); }
            @Override public void setAdVisible(boolean bookmarked) { events.add("restored " + bookmarked); }
        });

        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> !infos.isEmpty());
        // The first info must show the template as not yet bookmarked.
        assertFalse(infos.get(0).bookmarked());

        // true bookmarks; the wait ends once the first event is logged.
        presenter.setAdEnabled(true);
        DiscoverTemplatePresenterTest.await(() -> events.size() == 1);
        // A second start fetches the info again, so the bookmark state and count can be compared
        // with the first fetch: one more bookmark than before.
        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> infos.size() == 2);
        assertTrue(infos.get(1).bookmarked());
        assertEquals(infos.get(0).bookmarkNumber() + 1, infos.get(1).bookmarkNumber());

        presenter.setAdEnabled(false);
        DiscoverTemplatePresenterTest.await(() -> events.size() == 2);

        // With the backend down, the bookmark request fails; the presenter must then call
        // setAdVisible(false), logged as "restored false", instead of reporting success.
        backend.stop();
        presenter.setAdEnabled(true);
        DiscoverTemplatePresenterTest.await(() -> events.size() == 3);
        // Checks the whole order: one success of each kind, then the restore after the failure.
        assertEquals("[bookmarked, unbookmarked, restored false]", events.toString());
        // Gives tearDown a running backend to stop.
        backend = Backend.start(0);
    }

    /** The fragment's view goes while its info loads: that info is dropped, and the new view's start gets it. */
    @Test
    public void infoForAViewThatIsGoneIsDroppedAndTheNextStartStillGetsIt() throws Exception {
        final List<TemplateInfoResponse> infos = new ArrayList<>();
        TemplatePresenter presenter = new TemplatePresenter(new ApiService(new AppConfig()), 101);
        presenter.attachView(new FakeView() {
            @Override public void showTemplateInfo(TemplateInfoResponse response) { infos.add(response); }
            @Override public void showEmpty() { }
            @Override public void showError() { }
            @Override public void setAdVisible(boolean bookmarked) { }
        });

        // Starts a load, drops the view's subscription and starts again before the first reply can
        // land.
        presenter.start();
        presenter.unsubscribe();
        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> !infos.isEmpty());
        // After the first info arrives, waiting 500 ms and draining the main looper lets a late
        // delivery of the dropped request show up as a second entry.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, infos.size());
    }

    abstract static class FakeView implements TemplateContract.View {
        @Override public void showContent() { }
        @Override public void setLoadingVisible(boolean visible) { }
        @Override public void setButtonEnabled(boolean enabled) { }
        @Override public void showLoading(boolean showCancelButton) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String text) { }
        @Override public void showToast(int stringResId) { }
        /**
         * Turns an unexpected error into a test failure instead of a silent stub.
         */
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
    }
}
