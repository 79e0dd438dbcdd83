/*
 * Retrofit service whose single GET call fetches the text-emotion data.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.GET;

import rx.Observable;

public interface TextEmotionApi {

    @GET("psticker/pure_text")
    Observable<TextEmotionRjo> getData();
}
