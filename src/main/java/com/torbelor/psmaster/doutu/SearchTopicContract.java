/*
 * Pairs the topic-search presenter and view: the presenter refreshes and pages, and the view
 * renders results, ads, errors and the no-result state.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

interface SearchTopicContract {
    interface Presenter extends SearchPresenter {
        void refresh();
        void loadMore();
    }

    interface View extends IView<Presenter>, ILoadingView, ILoadMoreView {
        void showResult(SearchTopicRjo result, boolean isfFirstPage);
        void showError(Throwable error);
        void showAds(List<NativeAdInfo> infos);
        void showNoResult();
    }
}
