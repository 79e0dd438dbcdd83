/*
 * Checks the template-center screens against a local Backend server that is started for each case.
 * The tab presenter loads the tabs first. The id of the third tab then feeds the item presenter
 * through its view's getTabId. A factory lambda turns that presenter's items into Row entries and
 * also keeps each item. Opening the first item as a DiscoverTemplate must carry over its recommend
 * id, its thumbnail and its create time, the last of these as sortOrder. Both views extend
 * abstract defaults that ignore calls and fail on errors.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.example.backend.Backend;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateCenterItemPresenterTest {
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
    public void tabsThenTheTemplatesOfATabOpenAsCards() throws Exception {
        ITemplateCenterDataSource dataSource = new TemplateCenterDataSourceImpl(new ApiService(new AppConfig()));
        final List<Long> tabIds = new ArrayList<>();
        // Each tab becomes a Row named after it; only the ids passed to showTabs are kept.
        TemplateCenterPresenter tabs = new TemplateCenterPresenter(dataSource, (TemplateTab tab, TemplateCenterContract.Presenter p) -> new Row(tab.name()));
        tabs.attachView(new TabView() {
            @Override public void showTabs(List<IJalvitiaListItem> items, List<Long> ids) { tabIds.addAll(ids); }
        });
        tabs.start();
        DiscoverTemplatePresenterTest.await(() -> !tabIds.isEmpty());
        // The server is expected to list four tabs.
        assertEquals(4, tabIds.size());

        final List<IJalvitiaListItem> rows = new ArrayList<>();
        final List<DiscoverTemplate> opened = new ArrayList<>();
        final List<TemplateCenterItem> items = new ArrayList<>();
        TemplateCenterItemPresenter presenter = new TemplateCenterItemPresenter(dataSource,
                (TemplateCenterItem item, TemplateCenterItemContract.Presenter p) -> {
                    items.add(item);
                    return new Row(item.thumbnail());
                },
                (count, page, location) -> Observable.just(Collections.<View>emptyList()));
        presenter.attachView(new ItemView() {
            @Override public void showListItems(List<IJalvitiaListItem> list, boolean clear) { rows.addAll(list); }
            @Override public void showTemplate(DiscoverTemplate template) { opened.add(template); }
            // Returns the third tab, at index 2; tabIds is already filled before this presenter
            // starts.
            @Override public long getTabId() { return tabIds.get(2); }
        });
        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> !rows.isEmpty());
        // That tab is expected to hold two templates.
        assertEquals(2, rows.size());

        presenter.openTemplate(DiscoverTemplate.from(items.get(0)));
        assertEquals(items.get(0).recommendId(), opened.get(0).recommendId());
        // The item's createTime becomes the template's sortOrder.
        assertEquals(items.get(0).createTime(), opened.get(0).sortOrder());
        assertEquals(items.get(0).thumbnail(), opened.get(0).thumbnail());
    }

    /**
     * A minimal list entry that holds a text and reports view type 0.
     */
    static class Row extends BaseJalvitiaListItem {
        final String text;

        Row(String text) {
            this.text = text;
        }

        @Override public int getViewType() { return 0; }
    }

    abstract static class TabView implements TemplateCenterContract.View {
        @Override public void showTab(long tabId) { }
        @Override public void showLoading(boolean showCancelButton) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String text) { }
        @Override public void showToast(int stringResId) { }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
    }

    abstract static class ItemView implements TemplateCenterItemContract.View {
        @Override public void showList() { }
        @Override public void setLoadMoreEnabled(boolean enabled) { }
        @Override public void showLoading(boolean showCancelButton) { }
        @Override public void hideLoading() { }
        @Override public void showToast(String text) { }
        @Override public void showToast(int stringResId) { }
        @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
    }
}
