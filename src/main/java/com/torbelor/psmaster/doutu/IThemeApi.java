/*
 * Retrofit service for recommendation, theme and bbs feeds. Each is paged by a nullable last_id
 * that Retrofit omits when null. Every path starts with "/", so it resolves against the host root.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IThemeApi {
    @GET("/area/recommend/cherrypick")
    Observable<PlazaRjo> getCherryPickData(@Query("last_id") Long lastId);

    @GET("/theme/emotion/{theme_id}")
    Observable<SpecialEmotionPackResponse> getThemeEmotions(@Path("theme_id") Long themeId, @Query("last_id") Long lastId);

    @GET("/theme/template/{theme_id}")
    Observable<ModuleHotRjo> getThemeTemplates(@Path("theme_id") Long themeId, @Query("last_id") Long lastId);

    /**
     * Cache-Control max-age=0 makes any cached response stale at once, so an HTTP cache must
     * revalidate it before reuse.
     */
    @Headers("Cache-Control: public, max-age=0")
    @GET("/bbs/dahui")
    Observable<PlazaRjo> getConferenceData(@Query("last_id") Long lastId);

    @Headers("Cache-Control: public, max-age=0")
    @GET("/bbs/essence")
    Observable<PlazaRjo> getEssenceData(@Query("last_id") Long lastId);

    @Headers("Cache-Control: public, max-age=0")
    @GET("/bbs/new")
    Observable<PlazaRjo> getLatestData(@Query("last_id") Long lastId);

    @Headers("Cache-Control: public, max-age=0")
    @GET("/bbs/seek")
    Observable<PlazaRjo> getAskForPsData(@Query("last_id") Long lastId);

}
