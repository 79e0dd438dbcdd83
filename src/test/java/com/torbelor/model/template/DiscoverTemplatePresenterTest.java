/*
 * Checks that DiscoverTemplatePresenter loads recommended templates from the local backend and
 * places a native ad. The first page must have six templates and no ad; refresh must append the
 * next page with the ad at position 6. The file also holds the shared await helper that other
 * tests use to poll for results from background work, and a no-op FakeView for tests to extend.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverTemplatePresenterTest {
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
    public void recommendedPagesArriveAndAnAdGoesAtSlotSix() throws Exception {
        final List<DiscoverTemplate> first = new ArrayList<>();
        final List<DiscoverTemplate> more = new ArrayList<>();
        final List<Integer> adPositions = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        final View ad = new View(app);
        DiscoverTemplatePresenter presenter = new DiscoverTemplatePresenter(
                new ApiService(new AppConfig()).createService(ITemplateService.class), new AppInfo(app),
                (count, page, location) -> Observable.just(Arrays.asList(ad)));
        presenter.attachView(new FakeView() {
            @Override public void showRecommended(List<DiscoverTemplate> list) { first.addAll(list); }
            @Override public void showNewTemplates(List<DiscoverTemplate> list) { more.addAll(list); }
            @Override public void addNativeAdView(View adView, int position) { adPositions.add(position); }
        });
        // The template type is chosen before start so that the first load uses the recommended
        // list.
        presenter.switchTemplateType(DiscoverTemplateContract.DiscoverTemplateType.RECOMMEND);

        presenter.start();
        await(() -> !first.isEmpty());
        assertEquals(6, first.size());
        // No ad is added with the first page.
        assertTrue(adPositions.isEmpty());

        // The fragment's "refresh" appends the page after the cursor.
        presenter.refresh();
        await(() -> !more.isEmpty());
        // The new page must not repeat the last template of the first page.
        assertTrue(more.get(0).recommendId() != first.get(5).recommendId());
        assertEquals(Arrays.asList(6), adPositions);
    }

    public interface Condition {
        boolean met();
    }

    /**
     * Checks the condition before each 50 ms sleep, up to 100 rounds, so about 5 s at most. Each
     * round idles Robolectric's main looper so that callbacks posted to the main thread actually
     * run. The final assertTrue fails the test if the time runs out.
     */
    public static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.met(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.met());
    }

    /**
     * Every callback is a no-op except showError, which throws so that an unexpected error fails
     * the test.
     */
    abstract static class FakeView implements DiscoverTemplateContract.View {
        @Override public void showTemplates(ArrayList<DiscoverTemplate> templates, DiscoverTemplate template) { }
        @Override public void refreshList() { }
        @Override public void showRecommended(List<DiscoverTemplate> recommended) { }
        @Override public void hideRefreshing() { }
        @Override public void showNewTemplates(List<DiscoverTemplate> list) { }
        @Override public void showEmptyView() { }
        @Override public void addNativeAdView(View adView, int position) { }
        @Override public void showLoading(boolean showCancelButton) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String text) { }
        @Override public void showToast(int stringResId) { }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
    }
}
