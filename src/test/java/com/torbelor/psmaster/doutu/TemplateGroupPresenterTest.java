/*
 * Starts TemplateGroupPresenter on a TemplateGroupRepository built over a ModuleApi from
 * ApiService, against a Backend started before each case, and records what reaches the view. After
 * start, the header callback must have given an announcement and an update. showTemplates must
 * have delivered the group's two templates in a batch marked clean. loadMore must then only signal
 * showNoMore. FakeView fails on showError and showLoadError, so any failed request ends the test.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server mode of the template group page: a header, the group's templates, then the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateGroupPresenterTest {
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
    public void aGroupShowsItsHeaderAndTemplatesThenEnds() throws Exception {
        final List<Template> shown = new ArrayList<>();
        final List<Update> updates = new ArrayList<>();
        final List<LatestTemplateRjo.Announcement> announces = new ArrayList<>();
        final boolean[] noMore = new boolean[1];
        ModuleApi api = new ApiService(new AppConfig()).createService(ModuleApi.class);
        TemplateGroupPresenter presenter = new TemplateGroupPresenter(new FakeView() {
            @Override public void setHeaderData(LatestTemplateRjo.Announcement announce, Update update) {
                announces.add(announce);
                updates.add(update);
            }
            @Override public void showTemplates(List<Template> templates, boolean isClean) {
                // Every batch must arrive with isClean true, so a further batch from loadMore with
                // it false would fail here.
                assertTrue(isClean);
                shown.addAll(templates);
            }
            @Override public void showNoMore() { noMore[0] = true; }
        }, new TemplateGroupRepository(api, 1L, false));

        presenter.start();
        // Only the template list is waited on; the header lists are read right after, so
        // setHeaderData is expected to have run by the time templates arrive.
        DiscoverTemplatePresenterTest.await(() -> !shown.isEmpty());
        assertEquals("今日更新", announces.get(0).getTitle());
        assertEquals(2, updates.get(0).getNumber());
        // The update time only has to be non-empty; its format is not checked.
        assertFalse(updates.get(0).getTime().isEmpty());
        assertEquals(2, shown.size());
        assertEquals("高能静图：奖状", shown.get(0).getDesc());
        assertTrue(shown.get(0).getUrl().startsWith("http"));

        presenter.loadMore();
        DiscoverTemplatePresenterTest.await(() -> noMore[0]);
        // Still two templates: loadMore adds nothing before showNoMore.
        assertEquals(2, shown.size());
    }

    /**
     * Leaves setHeaderData and showTemplates abstract, so each view in a test must supply them.
     */
    abstract static class FakeView implements TemplateGroupContract.View {
        @Override public void setPresenter(TemplateGroupContract.Presenter presenter) { }
        @Override public void showToast(String error) { }
        @Override public void showToast(int resId) { }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        @Override public void showNoMore() { }
        @Override public void showEnd() { }
        @Override public void showLoadError() { throw new AssertionError("load error"); }
        @Override public void setRefreshing(boolean refreshing) { }
        @Override public void showFightTemplates(List<MakeModuleRjo.Template> templates) { }
        @Override public void hideLoading() { }
    }
}
