/*
 * Pairs one tab's template list view with its presenter: the presenter refreshes, pages and opens
 * templates, while the view shows list items (clearing old ones when told to), a single template,
 * loading state and the load-more switch. getTabId tells the presenter which tab to fetch.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.List;

public class TemplateCenterItemContract {
  public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
    void showListItems(List<IJalvitiaListItem> items, boolean clear);

    void showTemplate(DiscoverTemplate template);

    void showList();

    void setLoadMoreEnabled(boolean enabled);

    long getTabId();
  }

  public interface Presenter extends IPresenter<View> {
    void refresh();

    void openTemplate(DiscoverTemplate template);

    void loadMore();
  }
}
