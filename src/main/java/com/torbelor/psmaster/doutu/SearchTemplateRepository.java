/*
 * Creates the network API services once and exposes template search as an Observable. getInstance
 * builds a lazily created singleton with double-checked locking, so the Context of the first
 * caller creates the services. searchTemplates runs the request on the io scheduler and delivers
 * on the Android main thread. A response whose isSuccess is false becomes an IllegalStateException
 * carrying the server message. HotSuccessCheck and ClassifySuccessCheck apply the same check to
 * hot and classify responses.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.model.network.ApiService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchTemplateRepository {
    private static SearchTemplateRepository instance;
    private IMakeModeApi makeModeApi;
    private IHotApi hotApi;
    private ISearchApi searchApi;

    private SearchTemplateRepository(Context context) {
        makeModeApi = ApiService.getInstance(context).createService(IMakeModeApi.class);
        hotApi = ApiService.getInstance(context).createService(IHotApi.class);
        searchApi = ApiService.getInstance(context).createService(ISearchApi.class);
    }

    public static SearchTemplateRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchTemplateRepository.class) {
                if (instance == null) {
                    instance = new SearchTemplateRepository(context);
                }
            }
        }

        return instance;
    }

    Observable<SearchTemplateMixRjo> searchTemplates(String keyword, int templateType,
                                                     Long lastId) {
        return searchApi.searchTemplateMix(keyword, lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<SearchTemplateMixRjo, SearchTemplateMixRjo>() {
                    @Override
                    public SearchTemplateMixRjo call(SearchTemplateMixRjo dto) {
                        // Throwing inside map ends the stream with an error, so the presenter's
                        // error action shows the failure instead of templates.
                        if (!dto.isSuccess()) {
                            throw new IllegalStateException(dto.getMessage());
                        }
                        return dto;
                    }
                });
    }

    static class HotSuccessCheck implements Func1<HotRjo, HotRjo> {
        @Override
        public HotRjo call(HotRjo hotSuggestion) {
            if (!hotSuggestion.isSuccess()) {
                throw new IllegalStateException(hotSuggestion.getMessage());
            }
            return hotSuggestion;
        }
    }

    static class ClassifySuccessCheck implements Func1<SearchClassifyRjo, SearchClassifyRjo> {
        @Override
        public SearchClassifyRjo call(SearchClassifyRjo dto) {
            if (!dto.isSuccess()) {
                throw new IllegalStateException(dto.getMessage());
            }
            return dto;
        }
    }
}
