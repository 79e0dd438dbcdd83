/*
 * Holds one keyword, set at construction and never changed.
 */
package com.torbelor.psmaster.doutu;

public class SearchTopicUpdateHistory {
  private final String keyword;

  public SearchTopicUpdateHistory(String keyword) {
    this.keyword = keyword;
  }
}
