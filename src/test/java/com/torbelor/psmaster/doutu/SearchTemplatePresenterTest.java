/*
 * Drives SearchTemplatePresenter against a Backend started before each case and stopped after it,
 * and records what the presenter hands its view. A search for one keyword must deliver a single
 * first page of five templates whose titles all contain the keyword. A following refresh must end
 * in showNoMore without adding a page. FakeView stubs the view callbacks and fails the test on
 * showEmpty or showError(Throwable), so the anonymous view only overrides what it records.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTemplatePresenterTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
        // The instance is discarded, so only its constructor's effects matter; it is built after
        // the Backend has started.
        new ApiService(new AppConfig());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aKeywordGivesAFirstPageThenTheEnd() throws Exception {
        final List<SearchTemplateMixRjo> pages = new ArrayList<>();
        final List<Boolean> firstPages = new ArrayList<>();
        // A one-element array so the anonymous view can set the flag from inside its callback.
        final boolean[] noMore = new boolean[1];
        Application app = RuntimeEnvironment.getApplication();
        SearchTemplatePresenter presenter = new SearchTemplatePresenter(new FakeView() {
            @Override public void showTemplates(SearchTemplateMixRjo mix, boolean firstPage, String keyword) {
                pages.add(mix);
                firstPages.add(firstPage);
            }
            @Override public void showNoMore() { noMore[0] = true; }
        }, SearchTemplateRepository.getInstance(app), 0);

        presenter.search("熊猫头");
        DiscoverTemplatePresenterTest.await(() -> !pages.isEmpty());
        assertTrue(firstPages.get(0));
        assertEquals(5, pages.get(0).getTotal());
        for (MakeModuleRjo.Template template : pages.get(0).getTemplates()) {
            assertTrue(template.getTitle().contains("熊猫头"));
        }

        // After the first page, refresh is expected to find nothing more: showNoMore fires and
        // pages stays at one.
        presenter.refresh();
        DiscoverTemplatePresenterTest.await(() -> noMore[0]);
        assertEquals(1, pages.size());
    }

    abstract static class FakeView implements SearchTemplateContract.View {
        @Override public void setPresenter(SearchTemplateContract.Presenter presenter) { }
        @Override public void setLoadingVisible(boolean loadingVisible) { }
        @Override public void showLoading() { }
        @Override public void showError() { }
        @Override public void hideLoading() { }
        @Override public void showNoMore() { }
        @Override public void showEnd() { }
        @Override public void showLoadError() { }
        /**
         * An empty result fails the case, because the keyword is expected to match.
         */
        @Override public void showEmpty() { throw new AssertionError("no result"); }
        @Override public void showError(Throwable e) { throw new AssertionError(e); }
    }
}
