/*
 * Retrofit service for the latest templates, paged by last_id, omitted when null.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ITemplateNewApi {
    @GET("psticker/new") Observable<LatestTemplateRjo> getTemplateNew(@Query("last_id") Long lastId);
}
