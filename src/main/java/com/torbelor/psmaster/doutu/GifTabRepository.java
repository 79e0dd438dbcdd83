/*
 * Fetches the latest GIF template list through one shared GifTabApi, and turns a response that
 * reports failure into a stream error.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.model.network.ApiService;

import rx.Observable;
import rx.functions.Func1;

public class GifTabRepository {
    private final GifTabApi api;
    private static GifTabRepository instance;

    private GifTabRepository(Context context) {
        api = ApiService.getInstance(context).createService(GifTabApi.class);
    }

    public static GifTabRepository getInstance(Context context) {
        // Double-checked creation; the context is used only by the first call, and later calls
        // return the existing instance.
        if (instance == null) {
            synchronized (GifTabRepository.class) {
                if (instance == null) {
                    instance = new GifTabRepository(context);
                }
            }
        }

        return instance;
    }

    /**
     * 得到最新的模板
     */
    Observable<GifListRjo> getLatestGifs() {
        return api.getGifLatestModule()
                .flatMap(new Func1<GifListRjo, Observable<GifListRjo>>() {
                    @Override
                    public Observable<GifListRjo> call(GifListRjo gifListRjo) {
                        // Throwing inside flatMap makes RxJava end the stream with onError
                        // carrying the server message, so subscribers see failures only on their
                        // error path.
                        if (!gifListRjo.isSuccess()) {
                            throw new IllegalStateException(gifListRjo.getMessage());
                        }
                        return Observable.just(gifListRjo);
                    }
                });
    }
}
