/*
 * Runs SearchTopicPresenter on a SearchTopicRepository over an ISearchApi made by ApiService,
 * against a Backend started before each case and stopped after it. A keyword search must give one
 * result with a total of one topic. Its first item is rendered through TopicViewModel to check the
 * card's title and image visibilities. loadMore must then only signal showNoMore. FakeView turns
 * showLoadError, showError(Throwable) and showNoResult into test failures.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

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
public class SearchTopicPresenterTest {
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
    public void aKeywordFindsTopicCardsThenTheEnd() throws Exception {
        final List<SearchTopicRjo> results = new ArrayList<>();
        // A one-element array so the anonymous view can set the flag from its callback.
        final boolean[] noMore = new boolean[1];
        Application app = RuntimeEnvironment.getApplication();
        ISearchApi api = new ApiService(new AppConfig()).createService(ISearchApi.class);
        SearchTopicPresenter presenter = new SearchTopicPresenter(new FakeView() {
            @Override public void showResult(SearchTopicRjo result, boolean firstPage) {
                // Every delivered result must be a first page, so a result delivered for loadMore
                // would fail here.
                assertTrue(firstPage);
                results.add(result);
            }
            @Override public void showNoMore() { noMore[0] = true; }
        }, new SearchTopicRepository(app, api));

        presenter.search("熊猫头");
        DiscoverTemplatePresenterTest.await(() -> !results.isEmpty());
        assertEquals(1, results.get(0).getTotal());
        Topic topic = results.get(0).getTopicListItems().get(0).getDataModel();
        // The card is built with null and false for its other arguments; only its title and image
        // visibilities are read.
        TopicViewModel card = new TopicViewModel(topic, null, app, false, null);
        assertEquals("晒出你的熊猫头", card.getTitle());
        // The first image slot must be VISIBLE and the second INVISIBLE, which keeps the slot's
        // space, unlike GONE.
        assertEquals(View.VISIBLE, card.getImage1Visibility());
        assertEquals(View.INVISIBLE, card.getImage2Visibility());

        presenter.loadMore();
        DiscoverTemplatePresenterTest.await(() -> noMore[0]);
        // Still one result: loadMore delivers nothing before showNoMore.
        assertEquals(1, results.size());
        presenter.stop();
    }

    abstract static class FakeView implements SearchTopicContract.View {
        @Override public void setPresenter(SearchTopicContract.Presenter presenter) { }
        @Override public void setLoadingVisible(boolean loadingVisible) { }
        @Override public void showLoading() { }
        @Override public void showError() { }
        @Override public void hideLoading() { }
        @Override public void showNoMore() { }
        @Override public void showEnd() { }
        @Override public void showLoadError() { throw new AssertionError("load error"); }
        @Override public void showError(Throwable error) { throw new AssertionError(error); }
        @Override public void showAds(List<NativeAdInfo> infos) { }
        @Override public void showNoResult() { throw new AssertionError("no result"); }
    }
}
