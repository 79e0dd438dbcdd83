/*
 * Loads the template center's tab list and hands it to the view as selectable items plus a
 * parallel list of tab ids. start shows the loading state, fetches the tabs off the main thread,
 * converts each tab through the adapter with this presenter as its callback, marks the first item
 * selected and then delivers both lists on the main thread. selectTab only forwards its value to
 * showTab. attachView must run before start.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.TemplateTab;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope public class TemplateCenterPresenter extends BasePresenter<TemplateCenterContract.View>
    implements TemplateCenterContract.Presenter {
  private final ITemplateCenterDataSource dataSource;
  private final IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> adapter;
  private TemplateCenterContract.View attachedView;
  private List<Long> tabIds;

  @Inject public TemplateCenterPresenter(ITemplateCenterDataSource dataSource,
      IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> adapter) {
    this.dataSource = dataSource;
    this.adapter = adapter;
  }

  @Override public void selectTab(long index) {
    attachedView.showTab(index);
  }

  @Override public void attachView(TemplateCenterContract.View view) {
    attachedView = view;
  }

  @Override public void start() {
    attachedView.showLoading(true);
    addSubscription(dataSource.getTabs()
        .map(new Func1<List<TemplateTab>, TemplateTagViewData>() {
          @Override public TemplateTagViewData call(List<TemplateTab> templateTabs) {
            List<IJalvitiaListItem> items = new ArrayList<>();
            // Rebuilt on each start in the same order as items, so item i in the view matches
            // tabIds.get(i).
            tabIds = new ArrayList<>();
            for (TemplateTab tab : templateTabs) {
              items.add(adapter.createItem(tab, TemplateCenterPresenter.this));
              tabIds.add(tab.id());
            }

            // An empty tab list leaves nothing selected instead of failing on get(0).
            if (items.size() > 0) {
              items.get(0).setSelected(true);
            }

            return new TemplateTagViewData(templateTabs, items);
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<TemplateTagViewData>() {
          @Override public void call(TemplateTagViewData viewData) {
            attachedView.hideLoading();
            // tabIds comes from the field that the map step filled on the io thread before this
            // callback runs.
            attachedView.showTabs(viewData.items, tabIds);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            // Loading is hidden on failure too, so the indicator does not stay up.
            attachedView.hideLoading();
            attachedView.showError(throwable);
          }
        }));
  }

  /**
   * Bundles the source tabs with their built items so both pass from the io thread to the main
   * thread as one value.
   */
  private static class TemplateTagViewData {
    private final List<TemplateTab> tabs;

    private final List<IJalvitiaListItem> items;

    public TemplateTagViewData(List<TemplateTab> tabs, List<IJalvitiaListItem> items) {
      this.tabs = tabs;
      this.items = items;
    }
  }
}
