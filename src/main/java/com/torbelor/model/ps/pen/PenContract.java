/*
 * Declares the contract between the pen drawing screen and its presenter. View renders the bitmap
 * and strokes and reports the current bitmap and stroke scale. Presenter receives touch, color,
 * size, undo/redo, discard, save and resize events. PenPath is the value type for one stroke
 * passed between them.
 */
package com.torbelor.model.ps.pen;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;

public class PenContract {
    public interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        Bitmap getBitmap();
        void showBitmap(Bitmap bitmap);
        void setPathSize(PathSizeEnum pathSizeEnum);
        void drawPath(PenPath penPath);
        void refresh();
        void setColor(int color);
        void setUndoEnabled(boolean enabled);
        void setRedoEnabled(boolean enabled);
        /**
         * The presenter reads this at touch-down and stores it in the new stroke, so a later
         * change in scale does not alter strokes already drawn.
         */
        float getStrokeScale();
        void clearPaths();
        void setSize(JalvitiaSize size);
        void close();
    }

    public interface Presenter extends IPresenter<View> {
        void onTouchDown(float x, float y);
        void onTouchMove(float x, float y);
        void setColor(int color);
        void setPathSize(PathSizeEnum pathSizeEnum);
        void onTouchUp(float x, float y);
        void undo();
        void redo();
        void discardCurrentPath();
        void save();
        void updateSize(JalvitiaSize configSize);
    }

    /**
     * Four discrete stroke widths; the presenter starts at SIZE2.
     */
    public enum PathSizeEnum{
        SIZE1, SIZE2, SIZE3, SIZE4
    }

    public static abstract class PenPath {
        /**
         * Only creation point for strokes shown here; it throws NullPointerException for a null
         * path or size.
         */
        public static PenPath create(Path path, int color, PathSizeEnum pathSizeEnum, float scaleFactor) {
            return new AutoValue_PenContract_PenPath(path, color, pathSizeEnum, scaleFactor);
        }
        public abstract Path getPath();
        public abstract int getColor();
        public abstract PathSizeEnum getPathSizeEnum();
        public abstract float getScaleFactor();
    }
}
