/*
 * Runs a paged topic search for the fragment. search starts from the first page, loadMore asks for
 * the page after lastId, and each response updates the view and records the next lastId. state
 * guards against overlapping requests, because search and loadMore return early while it is
 * LOADING. First-page outcomes are also posted on the default EventBus as SearchState RESULT or
 * NO_RESULT, and refresh loads ads separately and drops their failures. stop cancels running
 * requests.
 */
package com.torbelor.psmaster.doutu;

import android.text.TextUtils;

import com.torbelor.psmaster.util.SubscriptionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

class SearchTopicPresenter implements SearchTopicContract.Presenter {
  private SearchTopicContract.View view;
  private SearchTopicRepository repository;
  /**
   * Cursor for the next page; null means the next response counts as the first page.
   */
  private Long lastId;
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private SearchState state = SearchState.INIT;
  /**
   * Starts empty, so start and loadMore before the first search do nothing, because loadPage
   * returns on an empty keyword.
   */
  private String keyword = "";
  private Subscription adSubscription;

  SearchTopicPresenter(SearchTopicContract.View view, SearchTopicRepository repository) {
    this.view = view;
    // Registers itself with the view during construction, so the view holds the presenter before
    // any call reaches it.
    this.view.setPresenter(this);
    this.repository = repository;
  }

  @Override
  public void refresh() {
    adSubscription = repository.loadAds()
        .subscribe(new Action1<List<NativeAdInfo>>() {
          @Override
          public void call(List<NativeAdInfo> nativeAdInfoList) {
            view.showAds(nativeAdInfoList);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Ad loading failures are ignored.
          }
        });
  }

  @Override
  public void loadMore() {
    if (state == SearchState.LOADING) return;

    loadPage(keyword, lastId);
  }

  /**
   * Runs the current keyword's search again from the first page.
   */
  @Override
  public void start() {
    search(keyword);
  }

  @Override
  public void stop() {
    subscriptions.clear();
    // Without this reset, a request cancelled midway would leave state at LOADING and block every
    // later search and loadMore.
    if (state == SearchState.LOADING) state = SearchState.INIT;
    SubscriptionUtil.unsubscribe(adSubscription);
  }

  @Override
  public void search(String keyword) {
    if (state == SearchState.LOADING || TextUtils.isEmpty(keyword)) return;

    this.keyword = keyword;
    lastId = null;
    view.showLoading();
    loadPage(this.keyword, null);
  }

  private void loadPage(String keyword, final Long lastId) {
    if (TextUtils.isEmpty(keyword)) return;
    state = SearchState.LOADING;
    Subscription subscription = repository.searchTopic(keyword, lastId)
        .subscribe(new Action1<SearchTopicRjo>() {
                     @Override
                     public void call(SearchTopicRjo searchTopicRjo) {
                       // Reads the field, not the parameter, so it reflects whether search reset
                       // the cursor before this response arrived.
                       boolean isFirstLoad = SearchTopicPresenter.this.lastId == null;
                       List<PlazaRjo.TopicListItem> items = searchTopicRjo.getTopicListItems();
                       if (items == null || items.isEmpty()) {
                         if (isFirstLoad) {
                           view.showNoResult();

                           EventBus.getDefault().post(SearchState.NO_RESULT);
                         } else {
                           view.showNoMore();
                         }
                         state = SearchState.NO_RESULT;
                       } else {
                         view.showEnd();
                         view.showResult(searchTopicRjo, isFirstLoad);
                         state = SearchState.RESULT;

                         if (isFirstLoad) {
                           EventBus.getDefault().post(SearchState.RESULT);
                         }
                       }
                       view.hideLoading();
                       // Saved only on success; after an error lastId stays unchanged, so the next
                       // loadMore asks for the same page again.
                       SearchTopicPresenter.this.lastId = searchTopicRjo.getLastId();
                     }
                   },
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                view.showError(throwable);
                state = SearchState.ERROR;
              }
            });
    subscriptions.add(subscription);
  }
}
