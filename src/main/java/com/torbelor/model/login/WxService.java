/*
 * Retrofit interface for two calls. getToken turns an authorization code into a token and openid,
 * and getUserInfo uses those to fetch the profile. Calls are made through a service built from
 * RETROFIT. The RxJava call adapter sends each request when the Observable is subscribed.
 */
package com.torbelor.model.login;

import com.torbelor.model.login.wx.WxTokenResponse;
import com.torbelor.model.login.wx.WxUserInfoResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.Host;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 微信网页接口：用授权码换 token，再取用户信息。
 */
public interface WxService {
    /**
     * Built once, with the same Gson as ApiService, on the WeChat API host.
     */
    Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(new Host("wx-api.example").getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(ApiService.createGson()))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    /**
     * appId, secret, code and grantType go out as the query parameters named in the annotations.
     * grantType is passed in by the caller.
     */
    @GET("sns/oauth2/access_token")
    Observable<WxTokenResponse> getToken(@Query("appid") String appId,
                                         @Query("secret") String secret,
                                         @Query("code") String code,
                                         @Query("grant_type") String grantType);

    /**
     * accessToken and openId come from a WxTokenResponse returned by getToken.
     */
    @GET("sns/userinfo")
    Observable<WxUserInfoResponse> getUserInfo(@Query("access_token") String accessToken,
                                               @Query("openid") String openId);
}
