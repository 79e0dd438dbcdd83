/*
 * Stages of a search screen; SearchAnalytics uses RESULT and NO_RESULT to tell outcomes apart when
 * it reports button taps.
 */
package com.torbelor.psmaster.doutu;

public enum  SearchState {
  INIT, RESULT, NO_RESULT, LOADING, ERROR
}
