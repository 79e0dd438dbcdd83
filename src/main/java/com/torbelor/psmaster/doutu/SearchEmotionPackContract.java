/*
 * Pairs the emotion-pack search tab's view, which handles loading and paging, with a presenter
 * that can search and refresh.
 */
package com.torbelor.psmaster.doutu;

interface SearchEmotionPackContract {
    interface View extends IView<Presenter>, ILoadMoreView, ILoadMore, ILoadingView {}

    interface Presenter extends SearchPresenter {
        void refresh();
    }
}
