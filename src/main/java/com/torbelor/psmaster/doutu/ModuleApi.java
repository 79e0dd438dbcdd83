/*
 * Declares Retrofit endpoints that return RxJava Observables; the two single-template methods
 * share one path and differ only in the type the response is parsed into.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ModuleApi {
    /**
     * Retrofit omits a query parameter whose value is null, so a null next sends no last_id.
     */
    @GET("/zbtemplate/recommend/class/{cid}")
    Observable<TemplateGroupRjo> getRecommendTemplateGroupData(
            @Path("cid") long cid, @Query("last_id") Long next);

    @GET("/zbtemplate/class/{cid}")
    Observable<TemplateGroupRjo> getTemplateGroupData(
            @Path("cid") long cid, @Query("last_id") Long next);

    @GET("/zbtemplate/{id}")
    Observable<CoolGifRjo> getGifTemplate(@Path("id") long id);

    @GET("/zbtemplate/{id}")
    Observable<CoolPngRjo> getPngTemplate(@Path("id") long id);

    @GET("/zbtemplate/")
    Observable<ShowOffRjo> getShowOffData(@Query("page") Long page);
}
