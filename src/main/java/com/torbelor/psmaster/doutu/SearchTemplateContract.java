/*
 * Template search tab contract: the view shows template results, errors and an empty state, and
 * the presenter adds refresh to search.
 */
package com.torbelor.psmaster.doutu;

interface SearchTemplateContract {
    interface View extends IView<Presenter>, ILoadingView, ILoadMoreView {
        void showTemplates(SearchTemplateMixRjo mixRjo, boolean isFromLoadMore, String keyword);
        void showError(Throwable e);
        void showEmpty();
    }

    interface Presenter extends SearchPresenter {
        void refresh();
    }
}
