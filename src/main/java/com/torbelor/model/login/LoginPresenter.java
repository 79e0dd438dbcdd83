/*
 * Presenter whose view lifecycle callbacks for create, appear and destroy all do nothing.
 */
package com.torbelor.model.login;

import com.torbelor.buguabase.fragmework.IView;

public class LoginPresenter implements LoginContract.Presenter {

    @Override
    public void onViewDestroy() {

    }

    @Override
    public void onViewCreate(IView iView) {

    }

    @Override
    public void onViewAppear(IView iView) {

    }
}
