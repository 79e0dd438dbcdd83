package com.torbelor.psmaster.doutu;

import java.util.List;

/**
 * Pairs the template-group presenter, which adds paged loading, with a view that takes header
 * data, template pages, refresh state and locally supplied fight templates.
 */
public interface TemplateGroupContract {

    interface Presenter extends IPresenter {

        void loadMore();
    }

    interface View extends IView<Presenter>, IShowToastView, ILoadMoreView {

        void setHeaderData(LatestTemplateRjo.Announcement announce, Update update);

        void showTemplates(List<Template> rj, boolean isClean);

        void setRefreshing(boolean refreshing);

        void showFightTemplates(List<MakeModuleRjo.Template> templates);

        void hideLoading();
    }
}
