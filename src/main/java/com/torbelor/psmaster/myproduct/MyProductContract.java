/*
 * Defines the two sides of the saved-video screen. The view shows a cursor, the selection list and
 * previews, and switches edit and delete state. The presenter handles deletion and clearing the
 * selection, and also answers the grid's image taps.
 */
package com.torbelor.psmaster.myproduct;

import android.database.Cursor;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.image.Image;

import java.util.ArrayList;

interface MyProductContract {
    interface View extends IView {
        void showCursor(Cursor cursor);

        void openPreview(Image image);

        void showSelectedImages(ArrayList<Image> selectedImages);

        void setDeleteEnabled(boolean enabled);

        void setEditMode(boolean isEditMode);
    }

    interface Presenter extends IPresenter<View>, MyProductRv.OnImageClickListener {
        void deleteSelected();

        void clearSelection();
    }
}
