package com.torbelor.psmaster.doutu;

class SearchResultPresenter implements SearchResultContract.Presenter {
    private SearchResultContract.View view;

    public SearchResultPresenter(SearchResultContract.View view) {
        this.view = view;
        // Registers itself with the view, which is what gives the fragment its presenter.
        this.view.setPresenter(this);
    }


    /**
     * Starts the presenter of the page on screen, if it is a result page.
     */
    @Override
    public void start() {
        SearchPresenter searchPresenter = view.getCurrentPresenter();

        if (searchPresenter != null) {
            searchPresenter.start();
        }
    }

    /**
     * Stops the presenter of the page on screen, if it is a result page.
     */
    @Override
    public void stop() {
        SearchPresenter searchPresenter = view.getCurrentPresenter();

        if (searchPresenter != null) {
            searchPresenter.stop();
        }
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
