/*
 * Pairs the GIF tab presenter with its view, which shows templates and toggles loading; the
 * presenter adds nothing to IPresenter.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

interface GifTabContract {
    interface Presenter extends IPresenter {

    }

    interface View extends IView<Presenter> {
        void showTemplates(List<MakeModuleRjo.Template> templateList);

        void hideLoading();

        void setLoading(boolean isLoading);
    }
}
