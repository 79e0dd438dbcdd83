/*
 * Declares the contract between the face-capture screen and its presenter: the view shows the
 * image, the stroke, the cut preview and the result, and the presenter receives touch points
 * through IDrawPathCallback.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Parcelable;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;

public class FaceCaptureContract {
    public interface Presenter extends IPresenter<View>, IDrawPathCallback {
    }

    public interface View extends IView, ILoadingView, IShowToastView {
        void setImageSize(JalvitiaSize size);

        /**
         * FaceCapturePresenter passes a null path and paint to clear the stroke, and passes erase
         * as true once a cut preview is shown.
         */
        void drawPath(Path path, Paint paint, boolean erase);

        void showPreview(Bitmap source, JalvitiaPoint offset);

        void showSource(File src);

        void setHint(int resId);

        void setEditable(boolean editable);

        void returnResult(File result);

        void showGuide();

        void showImage(File sourceFile);

        void showIdle();
    }

    /**
     * Touch points for one stroke, in start, move, end order; FaceCapturePresenter runs the cut
     * when a stroke ends.
     */
    public interface IDrawPathCallback {
        void onPathStart(PointF point);

        void onPathEnd(PointF point);

        void onPathMove(PointF point);
    }

    public interface INextIntent extends Parcelable {
    }
}
