// Stand-in for the image picker library's com.esafirm.imagepicker.features.common.BasePresenter
// (not served; the in-tree ImageFolderPresenter extends it): holds the attached view.
package com.esafirm.imagepicker.features.common;

public class BasePresenter<T extends MvpView> {
    private T view;

    public void attachView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
