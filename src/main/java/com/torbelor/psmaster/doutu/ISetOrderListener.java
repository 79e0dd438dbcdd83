/*
 * Callback that receives the new int order type on each change.
 */
package com.torbelor.psmaster.doutu;

public interface ISetOrderListener {
    void onOrderChanged(int orderType);
}
