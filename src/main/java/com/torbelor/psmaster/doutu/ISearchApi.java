/*
 * Package-private Retrofit service for search and hot-tag endpoints. All methods return RxJava
 * Observables except getSearchResult, which returns a Call. Paged searches take a nullable
 * last_id, which Retrofit omits when it is null.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

interface ISearchApi {
    @GET("search_all/all")
    Observable<SearchAllResponse> searchAll(@Query("content") String text);

    @GET("template/search/paginate")
    Observable<SearchTemplateRjo> searchTemplate(@Query("content") String text, @Query("last_id") Long last_id);

    @GET("bbs/search")
    Observable<SearchTopicRjo> searchTopic(@Query("content") String text, @Query("last_id") Long last_id);

    /**
     * The callback form returns a Call, whose enqueue delivers the result to a Callback.
     */
    @GET("template/search/list/") Call<SearchTemplateRjo> getSearchResult(@Query("content") String text);

    /**
     * Unlike IHotApi's Observable form, this path has no leading slash, so it resolves relative to
     * the base URL.
     */
    @GET("template/tag") Observable<HotRjo> getHotTag();

    @GET("template/tag/hot") Observable<HotTopicTagRjo> getHotTopicTag();

    @GET("psticker/search")
    Observable<SearchTemplateMixRjo> searchTemplateMix(@Query("content") String text, @Query("last_id") Long last_id);
}
