/*
 * Retrofit service for sticker-template endpoints. Every method returns an RxJava Observable
 * except postCombResultInfo, which takes a retrofit2 Callback. Paged lists take a nullable Long
 * last_id, and Retrofit leaves that parameter out of the request when it is null.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IMakeModeApi {
    @GET("psticker/cls") Observable<ModuleClassifyHomeRjo> getClassifyHome();

    @GET("psticker/animation/hot")
    Observable<GifListRjo> getGifPopularModule(@Query("last_id") Long lastId);

    @GET("psticker/animation/new")
    Observable<GifListRjo> getGifLatestModule(@Query("last_id") Long lastId);

    /**
     * getClassifyDetail and getClassifyDetailPage share one path; the page form adds last_id and
     * seq as int values, so both are always sent.
     */
    @GET("psticker/tag/{id}/template")
    Observable<ClassifyDetailRjo> getClassifyDetail(@Path("id") int id);

    @GET("psticker/tag/{id}/template")
    Observable<ClassifyDetailRjo> getClassifyDetailPage(@Path("id") int id, @Query("last_id") int last_id, @Query("seq") int seq);

    /**
     * This path ends with a slash, unlike the "psticker/cls" path of getClassifyHome, and Retrofit
     * sends it as written.
     */
    @GET("psticker/cls/") Observable<SearchClassifyRjo> getSearchClassify();

    /**
     * The {id} and {filter_id} placeholders come from the int arguments; page and seq are
     * primitives, so they are always sent.
     */
    @GET("psticker/label/{id}/home/{filter_id}/list/")
    Observable<ClassifyFilterRjo> getClassfiyFilter(@Path("id") int id, @Path("filter_id") int filter_id, @Query("page") int page, @Query("seq") int seq);

    /**
     * The leading slash resolves this path against the host root rather than the base URL path.
     */
    @GET("/zbtemplate/{coolid}")
    Observable<CoolTemplateRjo> getCoolTemplate(@Path("coolid") long coolid);

    @GET("psticker/random")
    Observable<RandomTemplateRjo> getRandomTemplates(@Query("content") String content);

    @GET("psticker/{tid}") Observable<MakeModuleRjo.Template> getTemplate(@Path("tid") long tid);

    @GET("psticker/recommend")
    Observable<ModuleHomeRjo> getModuleHomeList(@Query("last_id") Long lastId);

    @GET("psticker/hot")
    Observable<ModuleHotRjo> getHotModulePage(@Query("last_id") Long lastId);

    @GET("psticker/use_num")
    Observable<ModuleHotRjo> getMostUsedPage(@Query("last_id") Long lastId);

    /**
     * The three values travel as form fields in the POST body, and Retrofit omits a field whose
     * value is null.
     */
    @FormUrlEncoded
    @POST("psticker/record")
    void postCombResultInfo(@Field("template_id") long tplId, @Field("text") String text, @Field("url") String url,
                            Callback<RtNetworkEvent> rtNetworkEventCallback);

}
