package com.torbelor.psmaster.doutu;

interface ILoadingView {
    /**
     * Package-private, so only types in this package can implement it.
     */
    void setLoadingVisible(boolean loadingVisible);
    void showLoading();
    void showError();

    /** The loading view has gone. */
    void hideLoading();
}
