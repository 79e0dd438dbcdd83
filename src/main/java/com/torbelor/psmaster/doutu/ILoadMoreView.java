package com.torbelor.psmaster.doutu;

/**
 * The type parameter T is used by none of these methods.
 */
public interface ILoadMoreView<T> {
    void showError2();
    void showEnd();
    void showLoading3();
}
