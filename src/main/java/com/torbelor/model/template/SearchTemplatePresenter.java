/*
 * Runs a keyword template search against the service, pages through the results by cursor, and
 * places native ad views into the list at fixed positions. search stores the keyword, resets the
 * view and calls refreshData, which cancels any pending next-page load, resets the ad counters,
 * starts an ad request and fetches the first page. loadMore fetches later pages with the cursor
 * that applyPageResult saved. Both page paths and the ad callback end in insertNativeAds, so an ad
 * is placed by whichever of its results or its view arrives last. Search history and hot words
 * fill the view's keyword panels, and every response is handled on the Android main thread.
 */
package com.torbelor.model.template;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.DiscoverTemplateResponse;
import com.torbelor.model.template.network.HotWordsResponse;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchTemplatePresenter extends BasePresenter<SearchTemplateContract.View>
    implements SearchTemplateContract.Presenter {
  private final ITemplateService service;
  private final AppInfo appInfo;
  private final DiscoverTemplateContract.ILoadNativeAd nativeAdLoader;
  private final SearchHistoryManager historyManager;
  /**
   * Set by applyPageResult: true after any non-empty page and false after an empty or null one;
   * loadMore does nothing while it is false.
   */
  private boolean hasMore = false;
  /**
   * Lets only one next-page request run at a time; it is cleared on success, on failure, or when
   * refreshData cancels that request.
   */
  private boolean loadingMore = false;
  /**
   * Cursor for the next page, taken from the last response's getLastId; refreshData always asks
   * with null instead.
   */
  private Long nextCursor = null;

  // 广告在搜索结果中的位置
  private static final int[] adPositions = { 1 };
  /**
   * Each request kind keeps its own subscription so refreshData can tell whether a search is still
   * running and cancel an in-flight load more.
   */
  private Subscription searchSubscription;
  private Subscription loadMoreSubscription;
  private Subscription adSubscription;
  private String keyword;
  /**
   * Every template of the current search, first page plus appended pages, handed whole to
   * showRelatedTemplates.
   */
  private ArrayList<DiscoverTemplate> templates = new ArrayList<>();
  private List<View> adViews = new ArrayList<>();
  /**
   * Count of list entries placed so far, results plus inserted ads, compared with adPositions to
   * decide when an ad fits.
   */
  private int loadedCount = 0;
  /**
   * Index of the next ad to place, used for both adPositions and adViews.
   */
  private int adIndex = 0;
  /**
   * Set by onPositionSelected and passed to the ad loader; it stays 0 until that is called.
   */
  private int source;

  public SearchTemplatePresenter(ITemplateService service, AppInfo appInfo,
      DiscoverTemplateContract.ILoadNativeAd nativeAdLoader, SearchHistoryManager historyManager) {
    this.service = service;
    this.appInfo = appInfo;
    this.nativeAdLoader = nativeAdLoader;
    this.historyManager = historyManager;
  }

  /**
   * 填入原生广告
   */
  private void insertNativeAds() {
    Logger.t("SearchTemplatePresenter").d("checkAds" + adIndex);
    // An ad goes in only when its position is already covered by loaded entries and its view has
    // arrived. Example: position 1 and a first page of 10 results give loadedCount 10, so ad 0 is
    // placed at 1, loadedCount becomes 11 and adIndex 1, and the recursion stops because adIndex
    // reaches the array length.
    if (adIndex < adPositions.length && loadedCount >= adPositions[adIndex]
      && adViews.size() > adIndex) {
      Logger.t("SearchTemplatePresenter").d("添加广告" + adIndex);
      view.showPopupMenu(adViews.get(adIndex), adPositions[adIndex]);
      // The ad itself takes a slot, so later positions count it.
      ++loadedCount;
      ++adIndex;
      // Recursion lets several ads whose positions are already covered go in during one call.
      insertNativeAds();
    }
  }

  /**
   * 加载原生广告
   */
  private void loadNativeAds() {
    Logger.t("SearchTemplatePresenter").d("loadNativeAd");
    // Cancels an earlier ad request so its late list cannot replace adViews after a new search.
    if (adSubscription != null && !adSubscription.isUnsubscribed()) {
      adSubscription.unsubscribe();
    }

    // Asks for as many ads as there are positions.
    adSubscription = nativeAdLoader.loadNativeAds(adPositions.length, source,
        DiscoverTemplateContract.NativeAdEnum.SEARCH)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<View>>() {
          @Override public void call(List<View> list) {
            // Replaces rather than appends, keeping adViews indices aligned with adPositions.
            adViews.clear();
            adViews.addAll(list);
            Logger.t("SearchTemplatePresenter").d("adItems:" + adViews.size());
            // If the results came back before the ads, this call is what places them.
            insertNativeAds();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable e) {
            // 读取原生广告错误不处理，不影响其他内容的显示
            Logger.e(e, "读取原生广告");
          }
        });
    addSubscription(adSubscription);
  }

  /**
   * 刷新数据
   */
  private void refreshData() {
    // A new call is ignored while an earlier search request is still pending.
    if (searchSubscription == null || searchSubscription.isUnsubscribed()) {
      // 取消加载更多
      if (loadMoreSubscription != null && !loadMoreSubscription.isUnsubscribed()) {
        // A cancelled load more never reaches its callbacks, so loadingMore must be cleared here
        // or loadMore would stay blocked.
        loadMoreSubscription.unsubscribe();
        loadingMore = false;
      }

      Logger.t("SearchTemplatePresenter").d("刷新数据");
      // Ad counters restart so ads are placed again in the fresh list.
      loadedCount = 0;
      adIndex = 0;

      // 加载广告
      loadNativeAds();

      // A null cursor asks for the first page.
      searchSubscription = requestSearch((Long) null).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<DiscoverTemplateResponse>() {
            @Override public void call(DiscoverTemplateResponse response) {
              view.hideSearchHistory();
              if (!response.getRt()) {
                // Thrown inside the success action, this error is routed by RxJava to the error
                // action below, which shows it and brings back the history panel.
                throw new JalvitiaServerError(response.message());
              }

              // Replaces the stored list; loadMore then appends to it.
              templates.clear();
              templates.addAll(response.getTemplates());
              view.showSearchResults(response.getTemplates());
              // Runs after the results are shown so an ad inserted at its position lands among
              // them.
              applyPageResult(response);
            }
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              Logger.e(throwable, "");
              view.showError(throwable);
              view.hideSearchHistory();
              // On failure the history panel is brought back in place of the results.
              view.showSearchHistory();
            }
          });
      addSubscription(searchSubscription);
    }
  }

  @Override public void clearHistory() {
    historyManager.clearHistory();
    // Shows the now-empty history in the keyword panel.
    view.showHotKeywords(historyManager.getHistory());
  }

  @Override public void loadMore() {
    // One next page at a time, and none after an empty page.
    if (hasMore && !loadingMore) {
      loadingMore = true;
      loadMoreSubscription = requestSearch(nextCursor).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<DiscoverTemplateResponse>() {
            @Override public void call(DiscoverTemplateResponse response) {
              view.hideSearchHistory();
              if (!response.getRt()) {
                throw new JalvitiaServerError(response.message());
              }

              templates.addAll(response.getTemplates());
              view.showMoreResults(response.getTemplates());
              applyPageResult(response);

              // Cleared last so the next loadMore uses the cursor applyPageResult has just stored.
              loadingMore = false;
            }
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              Logger.e(throwable, "");
              view.showError(throwable);
              view.hideSearchHistory();
              // Clearing the flag on failure allows a retry with the same cursor, since nextCursor
              // was not advanced.
              loadingMore = false;
            }
          });
      addSubscription(loadMoreSubscription);
    }
  }

  @Override public void onTemplateSelected(DiscoverTemplate template) {
    view.showRelatedTemplates(templates, template);
  }

  @Override public void search(String keyword) {
    this.keyword = keyword;

    view.showEmptyResult();

    refreshData();

    // The keyword is saved to history even when the search is skipped or fails.
    historyManager.addHistory(keyword);
    view.showHotKeywords(historyManager.getHistory());
  }

  @Override public void onPositionSelected(int source) {
    this.source = source;
  }

  @Override public void start() {
    // Hot words load on each start; a rejected or failed response is only logged and nothing is
    // shown.
    addSubscription(service.getHotSearchWords()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<HotWordsResponse>() {
          @Override public void call(HotWordsResponse hotWordsResponse) {
            if (hotWordsResponse.getRt()) {
              view.showSuggestions(hotWordsResponse.getWords());
            } else {
              Logger.e("获取热门词汇错误：" + hotWordsResponse.message());
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            Logger.e(throwable, "获取热门词汇");
          }
        }));

    // History is shown at once, without waiting for hot words.
    view.showHotKeywords(historyManager.getHistory());
  }

  /**
   * Shared by the first-page and next-page handlers: a non-empty page marks more as possible,
   * stores its last id as the cursor and adds its size to loadedCount before trying ads; an empty
   * or null page ends paging and leaves the cursor unchanged.
   */
  private void applyPageResult(DiscoverTemplateResponse response) {
    List<DiscoverTemplate> templates = response.getTemplates();

    if (templates != null && templates.size() > 0) {
      hasMore = true;
      nextCursor = response.getLastId();
      loadedCount += templates.size();

      insertNativeAds();
    } else {
      hasMore = false;
    }
  }

  private Observable<DiscoverTemplateResponse> requestSearch(Long cursor) {
    // The keyword field is read when the request is built, so a later search call does not change
    // a request already made.
    return service.searchTemplate(cursor, keyword).toObservable();
  }
}
