/*
 * Loads the template list of one tab page by page and turns each template into a list item whose
 * callbacks come back to this presenter. start and refresh fetch the first page with a null cursor
 * and tell the view to replace its items; loadMore passes the cursor saved from the previous
 * response and tells the view to append. The refreshing flag links these paths: it is set when a
 * first-page load starts and cleared when it ends or is cancelled, and loadMore does nothing
 * meanwhile. attachView must run before start, since every path reads the attached view.
 */
package com.torbelor.model.template;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.network.TemplateListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope public class TemplateCenterItemPresenter
    extends BasePresenter<TemplateCenterItemContract.View>
    implements TemplateCenterItemContract.Presenter {
  private final ITemplateCenterDataSource dataSource;
  private final IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>
      adapter;
  private final DiscoverTemplateContract.ILoadNativeAd nativeAdLoader;
  private TemplateCenterItemContract.View attachedView;
  // 根据Id去加载列表时，主要根据这个id去请求数据
  private volatile Long nextCursor;
  // True while a refresh is pending, so loadMore does not use the old cursor.
  private boolean refreshing;

  @Inject
  public TemplateCenterItemPresenter(
      ITemplateCenterDataSource dataSource,
      IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> adapter,
      DiscoverTemplateContract.ILoadNativeAd nativeAdLoader) {
    this.dataSource = dataSource;
    this.adapter = adapter;
    this.nativeAdLoader = nativeAdLoader;
  }

  @Override public void loadMore() {
    if (refreshing) {
      return;
    }
    loadItems(false);
  }

  @Override public void refresh() {
    // Cancelling first drops any pending page so its items cannot land after the refreshed list;
    // it also clears refreshing, which loadItems then sets again.
    unsubscribe();
    loadItems(true);
  }

  @Override public void openTemplate(DiscoverTemplate template) {
    attachedView.showTemplate(template);
  }

  private void loadItems(final boolean isRefresh) {
    if (isRefresh) {
      refreshing = true;
    }
    // A refresh ignores the stored cursor and asks for the first page.
    addSubscription(dataSource.getTemplateList(attachedView.getTabId(), isRefresh ? null : nextCursor)
        .map(new Func1<TemplateListResponse, List<IJalvitiaListItem>>() {
          @Override public List<IJalvitiaListItem> call(TemplateListResponse templateListResponse) {
            // Written on the io thread inside map, which is why the field is volatile for the
            // later reads on the main thread.
            nextCursor = templateListResponse.getLastId();
            List<IJalvitiaListItem> items = new ArrayList<>();
            for (TemplateCenterItem t : templateListResponse.getTemplates()) {
              items.add(adapter.createItem(t, TemplateCenterItemPresenter.this));
            }
            return items;
          }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<IJalvitiaListItem>>() {
          @Override public void call(List<IJalvitiaListItem> items) {
            Logger.t("TemplateCenterPresenter").d("View: %s", attachedView.toString());
            if (isRefresh) {
              refreshing = false;
            }
            // The isRefresh flag tells the view to clear before adding, so a refresh replaces the
            // list and a next page extends it.
            attachedView.showListItems(items, isRefresh);
            attachedView.hideLoading();
            attachedView.showList();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            attachedView.showError(throwable);
            attachedView.hideLoading();
            attachedView.showList();
            if (isRefresh) {
              refreshing = false;
            }
            // After a failed refresh load more stays enabled; after a failed next page it is
            // turned off.
            attachedView.setLoadMoreEnabled(isRefresh);
          }
        }));
  }

  @Override public void unsubscribe() {
    // A cancelled refresh must not keep loadMore blocked.
    refreshing = false;
    super.unsubscribe();
  }

  @Override public void attachView(TemplateCenterItemContract.View view) {
    this.attachedView = view;
  }

  @Override public void start() {
    nextCursor = null;
    attachedView.showLoading(false);
    // Shows the loading indicator first; both callbacks of loadItems hide it again.
    loadItems(true);
  }
}
