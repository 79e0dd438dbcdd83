/*
 * Callback that receives the new int tag type on each change.
 */
package com.torbelor.psmaster.doutu;

public interface ISetTagListener {
    void onTagChanged(int tagType);
}
