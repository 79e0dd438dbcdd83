/*
 * Pairs the settings screen's view and presenter interfaces; the presenter drives logout and cache
 * clearing and reports back through onLogoutSuccess, showMessage and toasts.
 */
package com.torbelor.model.setting;

import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;

/**
 * @Description 设置页面契约
 */

public class SettingContract {
    public interface View extends IView, IShowToastView {
        void onLogoutSuccess();
        void showMessage(String message);
    }

    public interface Presenter extends IPresenter<View> {
        void logout();

        void clearCache();
    }
}
