/*
 * Pairs the login view with a presenter that the view calls as it is created, appears and is
 * destroyed.
 */
package com.torbelor.model.login;

import com.torbelor.buguabase.fragmework.IView;

/**
 * 登录页面契约
 */
public class LoginContract {
    public interface View extends IView<Presenter> {
    }

    public interface Presenter {
        void onViewCreate(IView iView);

        void onViewAppear(IView iView);

        void onViewDestroy();
    }
}
