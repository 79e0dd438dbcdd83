/*
 * Wraps the search API and the ad request manager, running each request on the io scheduler and
 * delivering results on the main thread. searchTopic turns a response whose isSuccess is false
 * into an error carrying the response's message, so subscribers get it in their error callback
 * instead of as data.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class SearchTopicRepository {
  private ISearchApi searchApi;
  NativeAdRequestManager adManager;

  SearchTopicRepository(Context context, ISearchApi searchApi) {
    this.searchApi = searchApi;
    adManager = NativeAdRequestManager.getInstance(context);
  }

  Observable<SearchTopicRjo> searchTopic(String keyword, Long offsetId) {
    return searchApi.searchTopic(keyword, offsetId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(
            new Func1<SearchTopicRjo, SearchTopicRjo>() {

              @Override
              public SearchTopicRjo call(SearchTopicRjo searchTopicRjo) {
                // Runs on the main thread, because map comes after observeOn.
                if (!searchTopicRjo.isSuccess()) {
                  throw new RuntimeException(searchTopicRjo.getMessage());
                }

                return searchTopicRjo;
              }
            }
        );
  }

  Observable<List<NativeAdInfo>> loadAds() {
    return adManager.requestNativeAdsAlt()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
