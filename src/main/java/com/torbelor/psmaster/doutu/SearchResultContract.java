/*
 * Links the result container, which exposes its current page's presenter, to a presenter that
 * searches by keyword.
 */
package com.torbelor.psmaster.doutu;

interface SearchResultContract {
    interface View extends IView<Presenter> {
        SearchPresenter getCurrentPresenter();
    }

    interface Presenter extends IPresenter {
        void search(String keyword);
    }
}
