/*
 * Retrofit call fetching the hot text list as HotTextResponse.
 */
package com.torbelor.model.ps.textpaste;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 热门文字接口。
 */
public interface ITextService {
    @GET("text/hot")
    Observable<HotTextResponse> getHotTextResponse();
}
