/*
 * Holds one history content string, fixed at construction and never exposed.
 */
package com.torbelor.psmaster.doutu;

public class SearchTemplateUpdateHistory {
    private final String historyContent;

    public SearchTemplateUpdateHistory(String content) {
        historyContent = content;
    }
}
