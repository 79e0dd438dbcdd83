package com.torbelor.psmaster.doutu;

class SearchResultPresenter implements SearchResultContract.Presenter {
    private SearchResultContract.View view;

    public SearchResultPresenter(SearchResultContract.View view) {
        this.view = view;
        // Registers itself with the view, which is what gives the fragment its presenter.
        this.view.setPresenter(this);
    }


    @Override
    public void search(String keyword) {
        SearchPresenter searchPresenter = view.getCurrentPresenter();

        // When the current page is not a SearchResult, the search is dropped.
        if (searchPresenter != null) {
            searchPresenter.search(keyword);
        }
    }


}
