/*
 * Retrofit service with two endpoints. One gets payment content with lastId as the last_id query,
 * which is left out when null; the other posts a like for the content id.
 */
package com.torbelor.model.ps;

import com.torbelor.model.network.JalvitiaResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IPBBSService {
    @GET("/payment/content")
    Observable<PBBSResponse> getPaymentContent(@Query("last_id") Long lastId);

    @POST("/payment/content/{id}/like")
    Observable<JalvitiaResponse> likeContent(@Path("id") int id);
}
