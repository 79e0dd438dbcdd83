/*
 * Runs a paged template search for one view. search stores the keyword, clears the lastId cursor
 * and requests the first page; refresh requests the following page using the lastId from the
 * previous response. The state field guards against overlapping requests: both entry points return
 * while it is LOADING, and stop unsubscribes and resets LOADING to INIT. Each response reaches the
 * view as templates, an empty result, the end of data or an error, and first-page outcomes are
 * also posted on the default EventBus.
 */
package com.torbelor.psmaster.doutu;

import android.text.TextUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class SearchTemplatePresenter implements SearchTemplateContract.Presenter {
    private SearchTemplateRepository repository;
    private SearchTemplateContract.View view;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Paging cursor: null means the next response is treated as the first page; otherwise it is
     * sent so the server continues after it.
     */
    private Long lastId;
    private SearchState state = SearchState.INIT;
    private String keyword = "";
    private int templateType;

    SearchTemplatePresenter(SearchTemplateContract.View view, SearchTemplateRepository repository, int templateType) {
        this.view = view;
        this.view.setPresenter(this);
        this.repository = repository;
        this.templateType = templateType;
    }

    @Override
    public void refresh() {
        if (state == SearchState.LOADING) {
            return;
        }

        requestPage();
    }

    private void requestPage() {
        state = SearchState.LOADING;

        // Every subscription goes into the CompositeSubscription, so stop can drop any request
        // still running.
        Subscription subscription = repository.searchTemplates(keyword, templateType, lastId)
            .subscribe(new Action1<SearchTemplateMixRjo>() {
                @Override
                public void call(SearchTemplateMixRjo dto) {
                    // firstPage is read before lastId is overwritten at the end of this callback.
                    boolean firstPage = SearchTemplatePresenter.this.lastId == null;
                    // A response has results when either list is non-empty. An empty first page
                    // shows the empty state, and an empty later page tells the view there is no
                    // more.
                    if (hasResults(dto)) {
                        SearchTemplatePresenter.this.view.showEnd();
                        SearchTemplatePresenter.this.view.showTemplates(dto, firstPage, keyword);

                        state = SearchState.RESULT;

                        if (firstPage) {
                            EventBus.getDefault().post(SearchState.RESULT);
                        }
                    } else {
                        if (firstPage) {
                            SearchTemplatePresenter.this.view.showEmpty();
                            EventBus.getDefault().post(SearchState.NO_RESULT);
                        } else {
                            SearchTemplatePresenter.this.view.showNoMore();
                        }
                    }

                    SearchTemplatePresenter.this.view.hideLoading();
                    // The cursor advances after every successful response, including empty ones.
                    SearchTemplatePresenter.this.lastId = dto.getLastId();
                    state = SearchState.NO_RESULT;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    SearchTemplatePresenter.this.view.showError(throwable);
                    state = SearchState.ERROR;
                }
            });
        subscriptions.add(subscription);
    }

    /**
     * Runs the current keyword's search again from the first page.
     */
    @Override
    public void start() {
        search(keyword);
    }

    /**
     * Drops the request in flight, so the next search or refresh is accepted.
     */
    @Override
    public void stop() {
        subscriptions.clear();
        if (state == SearchState.LOADING) {
            state = SearchState.INIT;
        }
    }

    @Override
    public void search(String keyword) {
        // A null or empty keyword, or a request still loading, makes search a no-op that leaves
        // keyword and cursor untouched.
        if (state == SearchState.LOADING || (TextUtils.isEmpty(keyword))) {
            return;
        }

        this.keyword = keyword;
        lastId = null;
        // Asks the view to reset its content before the new first-page request goes out.
        view.showError();
        requestPage();
    }

    private boolean hasResults(SearchTemplateMixRjo dto) {
        List<MakeModuleRjo.Template> templates = dto.getTemplates();
        List<ZbTemplate> zbTemplates = dto.getZbtemplates();
        return templates != null && templates.size() > 0 || zbTemplates != null && zbTemplates.size() > 0;
    }
}
