/*
 * Defines the presenter and view pair for the text paste screen. The presenter is bound to a view
 * that shows BitmapCacheFileTarget.BitmapCache targets; it takes a size, applies the result, and
 * may return the current text pic, which can be null.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITextPastePic;

public class TextPasteContract {
    public interface Presenter extends IPresenter<View<BitmapCacheFileTarget.BitmapCache>> {
        void setSize(JalvitiaSize size);

        void apply();

        @Nullable
        ITextPastePic getPic();
    }

    public interface View<T> extends IView<Presenter>, IShowToastView, ILoadingView {
        void showTargetBitmap(T cache);

        void showSize(JalvitiaSize size);

        void refreshBindings();

        void showEmpty();

        void hideProgress();
    }
}
