/*
 * Declares the presenter and view pair for the face morph screen. The presenter takes the chosen
 * FaceMorphAnimal and starts a morph from a bitmap, a context, a detect URL and an edit field. The
 * view can show a loading state, a preview built from two OpenCV point lists, two bitmaps and an
 * index list, draw frames onto a canvas for a progress value, and show a resulting JalvitiaFile.
 */
package com.torbelor.model.ps.facemorph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.EditText;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;

import java.util.List;

import org.opencv.core.Point;

/**
 * <p>
 * 人脸融合
 * </p>
 */

public interface FaceMorphContract {
    interface Presenter extends IPresenter<View> {
        /**
         * The animal face that startMorph morphs into.
         */
        void setAnimal(FaceMorphAnimal animal);

        void startMorph(Bitmap other,
                        Context context,
                        String detectUrl,
                        EditText edit);
    }


    interface View extends IView, ILoadingView {
        void showMorphPreview(List<Point> sourceTriangles,
                              List<Point> destTriangles,
                              Bitmap sourceBitmap,
                              Bitmap destBitmap,
                              List<Integer> indices);

        void drawFrame(Canvas canvas, float progress);

        void showFile(JalvitiaFile jalvitiaFile);
    }

}
