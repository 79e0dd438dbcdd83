/*
 * Declares the request for one video template; for example, id 42 with isVertical false asks for
 * zbtemplate/42?v=false and emits the parsed VideoRjo.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VideoApi {
    @GET("zbtemplate/{coolid}")
    Observable<VideoRjo> getVideoTemplate(@Path("coolid") long id, @Query("v") boolean isVertical);
}
