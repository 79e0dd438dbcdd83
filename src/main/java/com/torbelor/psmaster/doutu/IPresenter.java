/*
 * Presenter lifecycle contract with paired start and stop calls.
 */
package com.torbelor.psmaster.doutu;

interface IPresenter {
    void start();
    void stop();
}
