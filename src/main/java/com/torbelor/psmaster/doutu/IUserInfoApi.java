/*
 * Retrofit service for user profile, social, folder, block-list and account endpoints, all
 * returned as RxJava Observables. Reads are GETs with optional paging through last_id and
 * page_size, which Retrofit leaves out when null. Writes are POSTs, and most are form-encoded so
 * their fields go in the request body. Every path starts with "/", so it resolves against the host
 * root rather than the base URL path.
 */
package com.torbelor.psmaster.doutu;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IUserInfoApi {
    @GET("/user") Observable<UserInfoRjo> getLocalUserInfo();

    /**
     * Get other user's info.
     */
    @GET("/user/social/{userId}") Observable<UserInfoRjo> getUserInfo(@Path("userId") Long userId);

    @GET("/folder/user/{userId}/favorited_info")
    Observable<FollowListRjo> getFollowingList(@Path("userId") long userId,
                                               @Query("last_id") Long lastId);

    @GET("/folder/user/{userId}/favorited_info")
    Observable<FollowListRjo> getFollowerList(@Path("userId") long userId,
                                              @Query("last_id") Long lastId);

    /**
     * Get user's following.
     */
    @GET("/folder/follow") Observable<FollowedFolderRjo> getFollowedFolder(@Query("last_id") Integer lastId);

    /**
     * Both last_id and page_size are optional, and either is dropped from the query when null.
     */
    @GET("/user/social/{userId}/folder") Observable<UserFolderRjo> getUserFolderInfo(@Path("userId") long userId, @Query("last_id") Long lastId, @Query("page_size") Integer pageSize);

    @GET("/user/social/{user_id}/folder/{folder_id}") Observable<UserFolderDetailRjo> getUserFolderDetail(@Path("user_id") long userId, @Path("folder_id") long folderId, @Query("last_id") Long lastId, @Query("page_size") Integer pageSize);

    @GET("/user/social/{user_id}/folder/{folder_id}/info") Observable<UserFolderInfoRjo> getUserFolderCount(@Path("user_id") long userId, @Path("folder_id") long folderId, @Query("last_id") Long lastId, @Query("page_size") Integer pageSize);
    /**
     * The same id is sent twice: once in the {user_id} path segment and once as a user_id form
     * field.
     */
    @FormUrlEncoded
    @POST("/user/social/{user_id}/follow")
    Observable<RtNetworkEvent> follow(@Path("user_id") long userId, @Field("user_id") long userId2);

    @FormUrlEncoded
    @POST("/user/social/{user_id}/unfollow")
    Observable<RtNetworkEvent> unFollow(@Path("user_id") long userId, @Field("user_id") long userId2);
    @FormUrlEncoded
    @POST("/sign_in/sso") Observable<SSORjo> loginSso(@Field("pt") long pt, @Field("pt_id") String pt_id);

    @FormUrlEncoded
    @POST("/device/tags") Observable<Void> setTag(@Field("tags") String tags, @Field("device_id") String deviceId);

    /**
     * All ids travel as one string query value, so joining several ids is up to the caller.
     */
    @GET("/user/query") Observable<UserQueryRjo> queryUsersInfo(@Query("ids") String ids);

    @FormUrlEncoded
    @POST("/user/social/{user_id}/report")
    Observable<RtNetworkEvent> report(@Path("user_id") long id, @Field("category") String strategy,
                                      @Field("content") String content);

    @FormUrlEncoded @POST("/user/block/user") Observable<RtNetworkEvent> block(@Field("block_uid") long uid);

    @GET("/user/block/user/list") Observable<BlackListRjo> getBlackList(@Query("last_id") Long lastId);

    @FormUrlEncoded @POST("/user/block/user/free") Observable<RtNetworkEvent> unBlock(@Field("block_uid") long uid);

    @POST("/user/message/new_system/fans/clear_num")
    Observable<RtNetworkEvent> clearFansNum(@Body Object obj);

    /**
     * Overloads getFollowerList with a variant that takes only lastId and calls a different path.
     */
    @GET("/user/message/new_system/fans") Observable<FollowListRjo> getFollowerList(@Query("last_id") Long lastId);

    @FormUrlEncoded
    @POST("/user/gender")
    Observable<RtNetworkEvent> changeGender(@Field("gender") int gender);

    @FormUrlEncoded
    @POST("/user/gender_and_birthday")
    Observable<RtNetworkEvent> changeGenderAndBirthday(@Field("gender") int gender, @Field("birthday") long birthday);

    /**
     * changeIntro, changeName and changeAvatar all POST to /user and differ only in the form field
     * they send.
     */
    @FormUrlEncoded
    @POST("/user") Observable<RtNetworkEvent> changeIntro(@Field("whatsup") String intro);

    @FormUrlEncoded
    @POST("/user") Observable<RtNetworkEvent> changeName(@Field("nick_name") String name);

    @FormUrlEncoded
    @POST("/user") Observable<RtNetworkEvent> changeAvatar(@Field("avatar") long avatar);

    /**
     * to_id is a nullable Long, so passing null leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("/fight/setting/nickname")
    Observable<RtNetworkEvent> setNickName(@Field("to_id") Long to_id, @Field("nickname") String nickName);
}
