/*
 * Retrofit endpoint that fetches the hot animation templates as an Rx Observable.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.GET;

import rx.Observable;

interface GifTabApi {
    @GET("psticker/animation/hot")
    Observable<GifListRjo> getGifLatestModule();
}
