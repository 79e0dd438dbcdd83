/*
 * Retrofit service for template/tag, declared as an Observable and as a retrofit2 Callback form.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.Callback;
import retrofit2.http.GET;

import rx.Observable;

public interface IHotApi {
    @GET("/template/tag") Observable<HotRjo> getHotTag();

    @GET("template/tag") void getHotTag(Callback<HotRjo> hotRjoCallback);
}
