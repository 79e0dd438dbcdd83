/*
 * Keeps the JSON of successful network events in the SharedPreferences file named ApiCache.
 * cacheResult gives a map step that stores each successful event under a key and passes every
 * event on; CachedEventSource later reads that key and emits the stored JSON parsed with Gson.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * 当一个网络接口请求成功后，将其结果缓存下来。
 */
class ApiCache<T extends RtNetworkEvent> {
    private final Context context;

    public ApiCache(Context context) {
        // Holding the application context keeps the cache from retaining a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    /**
     * 从缓存中读取指定 key 上一次请求成功的 JSON 返回值。
     *
     * @param key              缓存的 key
     */
    final String readCache(String key) {
        SharedPreferences pref =
                context.getSharedPreferences("ApiCache", Context.MODE_PRIVATE);

        return pref.getString(key, null);
    }

    private void writeCache(String key, RtNetworkEvent event) {
        SharedPreferences pref =
                context.getSharedPreferences("ApiCache", Context.MODE_PRIVATE);
        pref.edit().putString(key, event.getJsonStr()).apply();
    }

    /**
     * 缓存网络结果的转化对象。
     */
    public Func1<T, T> cacheResult(final String key) {
        return event -> {
            // Failed events pass through without touching the cache, so the last successful value
            // stays.
            if (event.isSuccess()) {
                writeCache(key, event);
            }
            return event;
        };
    }

    /**
     * 从缓存中读取 key 对应的 JSON，按 eventClass 解析后发出。
     */
    static class CachedEventSource implements Func0 {
        /**
         * key, eventClass and cache must all be set before call(), which reads all three.
         */
        String key;
        Class eventClass;
        ApiCache cache;

        @Override
        public Observable call() {
            return Observable.create(new Observable.OnSubscribe() {
                public void call(Subscriber subscriber) {
                    String json = cache.readCache(key);
                    // With no stored entry the source completes without emitting anything.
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
}
