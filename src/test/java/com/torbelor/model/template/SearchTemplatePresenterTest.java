/*
 * Runs SearchTemplatePresenter against a local Backend server that is started fresh for each case.
 * Calling start must deliver suggestions that contain a known keyword. Searching for that keyword
 * must then return matching templates and record the keyword in the history. Results reach the
 * test through a view that overrides only three callbacks and collects into lists, and the test
 * waits on those lists.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.Collections;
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
public class SearchTemplatePresenterTest {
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
    public void hotWordsThenSearchResultsAndHistory() throws Exception {
        final List<String> suggestions = new ArrayList<>();
        final List<String> history = new ArrayList<>();
        final List<DiscoverTemplate> results = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        // The presenter gets the template service from ApiService, the app info, a view loader
        // that returns an empty list for any count, page and location, and a history manager.
        SearchTemplatePresenter presenter = new SearchTemplatePresenter(
                new ApiService(new AppConfig()).createService(ITemplateService.class), new AppInfo(app),
                (count, page, location) -> Observable.just(Collections.<View>emptyList()),
                new SearchHistoryManager(app));
        presenter.attachView(new FakeView() {
            @Override public void showSuggestions(List<String> words) { suggestions.addAll(words); }
            // The list is cleared on each call, so it holds only the keywords shown last; after
            // the search it must be exactly the searched keyword.
            @Override public void showHotKeywords(List<String> words) { history.clear(); history.addAll(words); }
            @Override public void showSearchResults(List<DiscoverTemplate> list) { results.addAll(list); }
        });

        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> !suggestions.isEmpty());
        assertTrue(suggestions.contains("猫咪"));

        presenter.search("猫咪");
        DiscoverTemplatePresenterTest.await(() -> !results.isEmpty());
        // Passes if the keyword appears in either the thumbnail or the title of the first result.
        assertTrue((results.get(0).thumbnail() + results.get(0).title()).contains("猫咪"));
        assertEquals(Collections.singletonList("猫咪"), history);
    }

    /**
     * Do-nothing defaults let each case override only what it records; showError fails the test.
     */
    abstract static class FakeView implements SearchTemplateContract.View {
        @Override public void showSearchHistory() { }
        @Override public void hideSearchHistory() { }
        @Override public void showSearchResults(List<DiscoverTemplate> results) { }
        @Override public void showMoreResults(List<DiscoverTemplate> results) { }
        @Override public void showSuggestions(List<String> suggests) { }
        @Override public void showHotKeywords(List<String> hotKeywords) { }
        @Override public void showPopupMenu(View anchorView, int keywordPosition) { }
        @Override public void showEmptyResult() { }
        @Override public void showRelatedTemplates(ArrayList<DiscoverTemplate> templates, DiscoverTemplate template) { }
        @Override public void showLoading(boolean showCancelButton) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String text) { }
        @Override public void showToast(int stringResId) { }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
    }
}
