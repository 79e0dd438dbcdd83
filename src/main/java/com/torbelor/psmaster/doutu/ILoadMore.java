/*
 * One callback with no arguments and no result.
 */
package com.torbelor.psmaster.doutu;

public interface ILoadMore {
    void loadMore();
}
