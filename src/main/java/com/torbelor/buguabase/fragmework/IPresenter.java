/*
 * Presenter contract of three calls: attachView, start and unsubscribe.
 */
package com.torbelor.buguabase.fragmework;

/**
 * <p>Presenter 基本接口</p>
 */
public interface IPresenter<T extends IView> {
    void start();

    void attachView(T view);

    void unsubscribe();
}
