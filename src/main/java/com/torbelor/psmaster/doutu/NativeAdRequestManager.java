/*
 * Hands out one lazily created shared instance, built with the first Context it receives; later
 * calls ignore their Context argument. Subscribers to either request method receive completion
 * without any list emitted.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import java.util.List;

import rx.Observable;

class NativeAdRequestManager {
  private final Context context;

  private NativeAdRequestManager(Context context) {
    this.context = context;
  }

  private static NativeAdRequestManager instance;

  public static NativeAdRequestManager getInstance(Context context) {
    if (instance == null) {
      instance = new NativeAdRequestManager(context);
    }
    return instance;
  }

  /**
   * Both request methods return the same Observable.empty() result.
   */
  public Observable<List<NativeAdInfo>> requestNativeAdsAlt() {
    return Observable.empty();
  }

  public Observable<List<NativeAdInfo>> requestNativeAds() {
    return Observable.empty();
  }
}
