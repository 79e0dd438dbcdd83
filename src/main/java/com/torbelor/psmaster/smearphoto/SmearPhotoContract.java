package com.torbelor.psmaster.smearphoto;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

/**
 * Pairs the view and presenter interfaces for the smear screen: the view shows caches, results,
 * toasts and loading, and the presenter loads, resets and saves a target once it has a target and
 * a file manager.
 */
public class SmearPhotoContract {
    public interface View<T> extends IShowToastView, ILoadingView {
        void showCache(T bitmap);
        void showResult(JalvitiaFile jalvitiaFile);
        /**
         * The presenter constructor calls this to register itself with its view.
         */
        void setPresenter(Presenter presenter);
        void onTargetSet();
    }

    public interface Presenter {
        void loadTarget();
        void dismissLoading();
        void reset();
        void save();
        void setTarget(ITarget<BitmapCacheFileTarget.BitmapCache> target);
        void setFileManager(FileManager fileManager);
    }
}
