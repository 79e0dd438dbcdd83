/*
 * Contract for a search result page: it exposes its presenter and takes a new keyword.
 */
package com.torbelor.psmaster.doutu;

interface SearchResult {
    SearchPresenter getPresenter();
    void setKeyword(String keyword);
}
