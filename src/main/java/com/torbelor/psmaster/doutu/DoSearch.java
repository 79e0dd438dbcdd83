/*
 * Carries a search keyword, exposed read-only through its getter.
 */
package com.torbelor.psmaster.doutu;

public class DoSearch {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
