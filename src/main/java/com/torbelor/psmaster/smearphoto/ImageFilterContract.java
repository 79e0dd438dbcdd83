/*
 * Pairs a filter presenter, which takes the chosen filter type and an apply request, with a view
 * that shows a bitmap cache and the selected type, reports toasts and loading, and can close
 * itself.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.imagefilter.ImageFilterType;

public class ImageFilterContract {
    public interface Presenter extends IPresenter<View<BitmapCacheFileTarget.BitmapCache>> {
        void setFilter(ImageFilterType type);

        void apply();
    }

    /**
     * T is the cache type the view displays; the presenter is bound to a view of BitmapCache.
     */
    public interface View<T> extends IView<Presenter>, IShowToastView, ILoadingView {
        void showFilter(T targetCache, ImageFilterType type);

        void closeView();
    }
}
