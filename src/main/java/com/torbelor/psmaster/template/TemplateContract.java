/*
 * Pairs a template screen's view with its presenter: the presenter is typed to this View and can
 * toggle ads, while the view shows template info and switches among content, empty, error,
 * loading, ad and button states.
 */
package com.torbelor.psmaster.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.model.TemplateInfoResponse;

interface TemplateContract {
    interface Presenter extends IPresenter<View> {
        void setAdEnabled(boolean enabled);
    }
    interface View extends IView, IShowToastView, ILoadingView {
        void showContent();
        void showEmpty();
        void showError();
        void showTemplateInfo(TemplateInfoResponse response);
        void setAdVisible(boolean visible);
        void setLoadingVisible(boolean visible);
        void setButtonEnabled(boolean enabled);
    }
}
