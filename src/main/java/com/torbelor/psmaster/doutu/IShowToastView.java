/*
 * Shows a toast from text or a string resource, or an error.
 */
package com.torbelor.psmaster.doutu;

interface IShowToastView {
    void showToast(String error);

    void showToast(int resId);

    void showError(Throwable throwable);
}
