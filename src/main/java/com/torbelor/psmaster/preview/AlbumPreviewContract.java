package com.torbelor.psmaster.preview;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.image.Image;

import java.util.List;

interface AlbumPreviewContract {
  interface Presenter extends IPresenter<View> {
    /**
     * Set the current page index.
     */
    void setIndex(int i);

    /**
     * @return The current image showing.
     */
    Image getCurrentImage();

    /**
     * @return The count of the images.
     */
    int getCount();

    /**
     * Removes the image at the current index. The view then exits when none are left, or refreshes
     * otherwise.
     */
    void deleteCurrent();
  }

  interface View extends IView {
    void showImages(List<Image> images);

    void refreshPages();

    void exit();
  }
}
