/*
 * MVP pair for the template grid: the presenter adds paging, and the view takes template pages,
 * refresh state and load-more signals.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

interface FightContract {
    interface Presenter extends IPresenter {
        void loadMore();
    }

    interface View extends IView<Presenter>, ILoadMore, ILoadMoreView,
            com.torbelor.buguabase.fragmework.IShowToastView {
        void showTemplates(List<MakeModuleRjo.Template> templates, boolean refresh);
        void setRefreshing(boolean refresh);
    }
}
