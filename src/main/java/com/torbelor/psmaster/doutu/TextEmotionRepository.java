/*
 * Supplies hot-line data from a network API through a single lazily created instance.
 * fetchHotLines() turns a response flagged unsuccessful into a stream error.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.model.network.ApiService;

import rx.Observable;
import rx.functions.Func1;

public class TextEmotionRepository {
    private static TextEmotionRepository instance;
    private TextEmotionApi api;

    private TextEmotionRepository(Context context) {
        api = ApiService.getInstance(context).createService(TextEmotionApi.class);
    }

    /**
     * Double-checked creation: the context from the first call builds the API service, and
     * contexts passed in later calls are ignored.
     */
    public static TextEmotionRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (TextEmotionRepository.class) {
                if (instance == null) {
                    instance = new TextEmotionRepository(context);
                }
            }
        }

        return instance;
    }

    public Observable<TextEmotionRjo> fetchHotLines() {
        return api.getData()
                .flatMap(new Func1<TextEmotionRjo, Observable<TextEmotionRjo>>() {
                    @Override
                    public Observable<TextEmotionRjo> call(TextEmotionRjo rjo) {
                        // Throwing inside flatMap makes the observable emit onError with the
                        // server's message, which reaches the presenter's error handler.
                        if (!rjo.isSuccess()) {
                            throw new IllegalStateException(rjo.getMessage());
                        }

                        return Observable.just(rjo);
                    }
                });
    }
}
