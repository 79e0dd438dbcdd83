/*
 * Retrofit interface for the heartbeat call; the body stays unparsed for the caller to read.
 */
package com.torbelor.model.onlineconfig;

import okhttp3.ResponseBody;

import retrofit2.http.GET;

import rx.Observable;

/**
 * 在线配置接口，返回原始 JSON。
 */
public interface OnlineConfigApi {
    @GET("appconf/heartbeat")
    Observable<ResponseBody> getHeartBeat();
}
