/*
 * View contract with three no-argument methods for no-more, end and load-error states.
 */
package com.torbelor.psmaster.doutu;

public interface ILoadMoreView<T> {
    void showNoMore();
    void showEnd();
    void showLoadError();
}
