package com.torbelor.model.login;

import com.torbelor.model.network.JalvitiaResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;
import rx.Single;

public interface LoginService {

  /**
   * 登陆
   *
   * @param device_id 设备id
   */
  @FormUrlEncoded
  @POST("sign_in")
  Call<LoginResponse> login(
      @Field("device_id")
      String device_id
  );

  /**
   * 第三方登录
   *
   * @param pt    平台
   * @param ptId  第三方登录返回的用户id
   * @param token 第三方登录返回的 token
   */
  @FormUrlEncoded
  @POST("sign_in/sso")
  Observable<ThirdPartLoginResponse> login(
      @Field("pt")
      int pt,
      @Field("pt_id")
      String ptId,
      @Field("pt_token")
      String token
  );


  /** 更改我的信息
   * @param name 我的昵称
   * @param avatar 头像地址
   */
  @FormUrlEncoded
  @POST("user")
  Single<JalvitiaResponse> changeProfile(
      @Field("nick_name")
      String name ,
      @Field("avatar")
      String avatar
  );


  /**
   * 发送短信验证码
   * @param deviceId  设备id
   * @param mobile    手机号
   */
  @FormUrlEncoded
  @POST("mobile")
  Single<JalvitiaResponse> sendValidateCode(
      @Field("device_id")
      String deviceId ,
      @Field("mobile")
      String mobile
  );

  /**
   * 验证验证码
   * @param deviceId  设备 id
   * @param code  验证码
   */
  @FormUrlEncoded
  @POST("mobile/confirm")
  Single<MobileValidateResponse> confirmCode(
      @Field("device_id")
      String deviceId ,
      @Field("code")
      String code ,
      @Field("vendor") String vendor
  );

  /**
   * 登出
   */
  @POST("logout")
  Single<JalvitiaResponse> logout(
      @Body
      Object o
  );


  /**
   * 绑定友盟 Push
   * @param token umeng push device token
   */
  @FormUrlEncoded
  @POST("bind_umeng")
  Observable<JalvitiaResponse> sendUmengPushToken(
      @Field("token")
      String token
  );

  /**
   * The pf argument is sent under the key pt, the same key the third-party login uses for the
   * platform. This returns a Call, so the request runs only when it is executed or enqueued.
   */
  @FormUrlEncoded
  @POST("user/sso_info")
  Call<JalvitiaResponse> postSsoInfo(
      @Field("pt")
      int pf ,
      @Field("nick_name")
      String nickName ,
      @Field("avatar")
      String avatar ,
      @Field("gender")
      int gender ,
      @Field("pt_info")
      String ptInfo
  );


  /**
   * This is a plain GET with no parameters, so unlike the form posts it carries no body.
   */
  @GET("appconf/version/late")
  Observable<VersionResponse> checkVersion();
}
