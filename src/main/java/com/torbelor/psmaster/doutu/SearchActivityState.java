/*
 * SearchActivity's reported state: INIT or RESULT, set from the fragment back-stack depth.
 */
package com.torbelor.psmaster.doutu;

public enum SearchActivityState {
    INIT, RESULT,
}
