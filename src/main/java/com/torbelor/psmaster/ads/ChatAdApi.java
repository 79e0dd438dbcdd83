package com.torbelor.psmaster.ads;

import com.torbelor.model.ad.ChatAdResponse;
import com.torbelor.model.network.JalvitiaResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 推广广告服务端API
 */
public interface ChatAdApi {
    /**
     * 获取弹出广告数据
     */
    @GET("appconf/ptu_popup")
    Observable<ChatAdResponse> getPopupAd();

    /**
     * 获取banner广告数据
     */
    @GET("appconf/ptu_recommend_banner")
    Observable<ChatAdResponse> getBannerAd();

    /**
     * 获取模板中心广告数据
     */
    @GET("appconf/ptu_template_center")
    Observable<ChatAdResponse> getTemplateAd();


    /**
     * 记录用户点击P图按钮
     */
    @POST("/appconf/record_p_button")
    @FormUrlEncoded
    Observable<JalvitiaResponse> postPButtonClick(@Field("device_id") String deviceId);

    /**
     * 汇报推广点击
     */
    @POST("/appconf/record_promotion")
    @FormUrlEncoded
    Observable<JalvitiaResponse> postClick(
            @Field("device_id") String deviceId,
            @Field("emotion") String emotion,
            @Field("location") String location,
            @Field("app") String app
    );
}
