/*
 * Defines both sides of the paste-board screen: the presenter takes apply, board-size and
 * face-file events from the view, and the view, generic over the result type, offers sizing,
 * result display, paste sections, board refresh, image picking and closing.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;
import java.util.List;

public class ImagePasteContract {
    public interface Presenter extends IPresenter<View<BitmapCacheFileTarget.BitmapCache>> {
        void apply();

        void onBoardSizeChanged(JalvitiaSize boardSize);

        void onFaceFileSelected(File faceFile);
    }

    public interface View<T> extends IView<Presenter>, IShowToastView, ILoadingView {
        void setBoardSize(JalvitiaSize size);

        /**
         * Returns whether the library was visible and is now being hidden; false lets the caller
         * fall back to normal back handling.
         */
        boolean hidePasteLibIfVisible();

        void showResult(T result);

        void finishEditing();

        void setPasteSections(List<PasteSectionView.Section> sections);

        void refreshBoard();

        void openImagePicker();
    }
}
