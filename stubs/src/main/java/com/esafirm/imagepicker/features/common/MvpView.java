// Stand-in for the image picker library's com.esafirm.imagepicker.features.common.MvpView (not
// served; the in-tree ImageFolderView extends it): marks a view a BasePresenter drives.
package com.esafirm.imagepicker.features.common;

public interface MvpView {
}
