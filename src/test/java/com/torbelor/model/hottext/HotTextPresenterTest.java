/*
 * Runs HotTextPresenter against a live Backend set up with useForApp, with the presenter's
 * ApiService built from a fresh AppConfig. The presenter's view collects the shown items. The test
 * waits until the list fills, then clicks the first item to check that its text reaches the click
 * listener passed into HotTextJalvitiaItemAdapter.
 */
package com.torbelor.model.hottext;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.example.backend.Backend;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.hottext.HotTextJalvitiaItemAdapter;
import com.torbelor.psmaster.hottext.HotTextViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotTextPresenterTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Port argument 0. The server is stopped after each test in tearDown.
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void hotTextsFromTheServerReachTheHostOnClick() throws Exception {
        final List<String> clicked = new ArrayList<>();
        final List<IJalvitiaListItem> shown = new ArrayList<>();
        // The adapter wraps each hot text in a view model that calls this listener with its text
        // when clicked.
        HotTextPresenter presenter = new HotTextPresenter(new ApiService(new AppConfig()),
                new HotTextJalvitiaItemAdapter(new HotTextViewModel.ITextClickListener() {
                    @Override
                    public void onTextClick(String text) {
                        clicked.add(text);
                    }
                }));
        presenter.attachView(new HotTextContract.View() {
            @Override public void showHotTexts(List<IJalvitiaListItem> texts) { shown.addAll(texts); }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            @Override public void showToast(String text) { }
            @Override public void showToast(int stringResId) { }
            // Any load error raises an AssertionError here instead of being silently ignored.
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        });

        presenter.start();
        // The presenter loads asynchronously, so the test blocks until showHotTexts has added
        // something.
        DiscoverTemplatePresenterTest.await(() -> !shown.isEmpty());

        // The server sends six hot texts, and the first is expected to be 我太难了.
        assertEquals(6, shown.size());
        ((HotTextViewModel) shown.get(0)).onItemClick(null);
        assertEquals("我太难了", clicked.get(0));
    }
}
