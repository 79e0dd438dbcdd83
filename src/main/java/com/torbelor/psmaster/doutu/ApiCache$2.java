package com.torbelor.psmaster.doutu;

import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

/**
 * 从缓存中读取 key 对应的 JSON，按 eventClass 解析后发出。
 */
class ApiCache$2 implements Func0 {
  String key;
  Class eventClass;
  ApiCache cache;

  @Override
  public Observable call() {
    return Observable.create(new Observable.OnSubscribe() {
      public void call(Subscriber subscriber) {
        String json = cache.readCache(key);
        // Emits nothing when the key has no cached value. key, eventClass and cache must be set
        // before call.
        if (json != null) {
          subscriber.onNext(new Gson().fromJson(json, eventClass));
        }
        subscriber.onCompleted();
      }

      @Override
      public void call(Object o) {
        call((Subscriber) o);
      }
    });
  }
}
