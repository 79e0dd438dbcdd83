/*
 * Pairs the tab-strip view with its presenter: the presenter loads the tabs, the view receives tab
 * items with their ids, and selectTab passes a tab value on to showTab.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;

import java.util.List;

public class TemplateCenterContract {
  public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
    void showTabs(List<IJalvitiaListItem> items, List<Long> ids);

    void showTab(long tabId);
  }

  public interface Presenter extends IPresenter<View> {
    void selectTab(long position);
  }
}
