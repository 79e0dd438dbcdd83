/*
 * Presenter that can also run a search for a keyword.
 */
package com.torbelor.psmaster.doutu;

interface SearchPresenter extends IPresenter {
    void search(String keyword);
}
