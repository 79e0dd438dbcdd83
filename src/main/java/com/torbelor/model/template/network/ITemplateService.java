/*
 * Declares the Retrofit endpoints for templates: change-head, paste and template-center lookups,
 * use-count increments, the recommendation feed with its comments, likes and bookmarks, tab
 * listing, search, and a payment-content form. Retrofit builds each request from the annotation
 * paths. Paged endpoints take a nullable Long last_id, which Retrofit leaves out of the query when
 * it is null, so null asks for the first page. Results arrive as RxJava Observable or Single
 * streams that the caller subscribes to.
 */
package com.torbelor.model.template.network;

import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.AddCommentResponse;
import com.torbelor.model.template.model.BookmarkTemplateResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateContentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

public interface ITemplateService {
    @GET("changehead/template")
    Observable<TemplateResponse> getTemplates(@Query("last_id") Long lastId);

    /**
     * Same path as getTemplateById; the two differ only in the type the body is parsed into, so
     * the server response has to fit whichever type the caller picks.
     */
    @GET("template/template/{id}")
    Observable<TemplateContentResponse> getTemplateContent(@Path("id") long id);

    /**
     * Each use_count/incr POST sends no body; the id in the path alone names the template whose
     * counter the server raises.
     */
    @POST("changehead/template/{templateId}/use_count/incr")
    Observable<JalvitiaResponse> sendImageTemplateClickEvent(@Path("templateId") long templateId);

    @POST("template/template/{id}/use_count/incr")
    Observable<JalvitiaResponse> postTemplateUse(@Path("id") long id);

    @GET("paster/template/{templateId}")
    Observable<PasteTemplateResponse> getPasteTemplateById(@Path("templateId") long templateId);

    @POST("paster/template/{templateId}/use_count/incr")
    Observable<JalvitiaResponse> sendPasteTemplateClickEvent(@Path("templateId") long templateId);

    @GET("template/template/{templateId}")
    Observable<TemplateCenterTemplateResponse> getTemplateById(@Path("templateId") long templateId);

    @GET("template/template_recommend")
    Observable<DiscoverTemplateResponse> getRecommendTemplates(@Query("last_id") Long lastId);

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL; the same holds for the other slash-prefixed paths here.
     */
    @GET("/center/template_new")
    Observable<DiscoverTemplateResponse> getDiscoverNewTemplates(@Query("last_id") Long lastId);

    /**
     * Overload of the previous method that calls a different endpoint and also sends device_id; a
     * null deviceId is left out of the query.
     */
    @GET("/template/template_found")
    Observable<DiscoverTemplateResponse> getDiscoverNewTemplates(@Query("last_id") Long lastId,
                                                                 @Query("device_id") String deviceId);

    /**
     * Recommendation endpoints are keyed by recommendId and comment endpoints by commentId;
     * top-level comments and their answers (child comments) have separate like paths.
     */
    @GET("center/template_recommend/{recommendId}")
    Single<DiscoverTemplate> getTemplate(@Path("recommendId") long recommendId);

    @GET("center/template_recommend/{recommendId}/comment")
    Single<TemplateCommentResponse> getTemplateComment(@Path("recommendId") long recommendId,
                                                       @Query("last_id") Long lastId);

    @POST("center/template_recommend/{recommendId}/like")
    Single<JalvitiaResponse> likeTemplate(@Path("recommendId") long recommendId);

    @POST("center/template_recommend_comment/{commentId}/like")
    Single<JalvitiaResponse> likeComment(@Path("commentId") long commentId);


    @POST("center/template_recommend_answer/{commentId}/like")
    Single<JalvitiaResponse> likeChildComment(@Path("commentId") long commentId);

    /**
     * Form-encoded body with text and url fields; Retrofit omits a field whose value is null, so a
     * comment with only text can pass null for url.
     */
    @FormUrlEncoded
    @POST("center/template_recommend/{recommendId}/comment")
    Single<AddCommentResponse> addComment(@Path("recommendId") long recommendId,
                                          @Field("text") String text,
                                          @Field("url") String url);

    @GET("center/template_recommend_comment/{commentId}/answer")
    Single<TemplateCommentResponse> getChildComment(@Path("commentId") long commentId,
                                                    @Query("last_id") Long lastId);


    @FormUrlEncoded
    @POST("center/template_recommend_comment/{commentId}/answer")
    Single<AddCommentResponse> addChildComment(@Path("commentId") long commentId,
                                               @Field("text") String text,
                                               @Field("url") String url);

    @GET("template/tab")
    Observable<TemplateTabResponse> getTemplateTags();

    /**
     * count is a primitive int and so is always sent, unlike the nullable last_id cursor.
     */
    @GET("template/tab/{tabId}/templates")
    Observable<TemplateListResponse> getTemplatesByTabId(@Path("tabId") long tabId,
                                                         @Query("last_id") Long lastId,
                                                         @Query("count") int count);

    @GET("template/search_words")
    Observable<HotWordsResponse> getHotSearchWords();

    /**
     * content is the search text, sent as a query parameter that Retrofit URL-encodes.
     */
    @GET("template/search")
    Single<DiscoverTemplateResponse> searchTemplate(@Query("last_id") Long lastId,
                                                    @Query("content") String content);

    @GET("template/template_recommend/favorite")
    Single<BookmarkTemplateResponse> getBookmarkTemplate(@Query("last_id") Long lastId);

    /**
     * Bookmarking and unbookmarking are separate POSTs rather than a toggle, so the caller must
     * know the current state to pick one.
     */
    @POST("/template/template_recommend/{recommendId}/favorite")
    Single<JalvitiaResponse> bookmarkTemplate(@Path("recommendId") long recommendId);

    @POST("/template/template_recommend/{recommendId}/unfavorite")
    Single<JalvitiaResponse> unBookmarkTemplate(@Path("recommendId") long recommendId);

    @GET("template/template_recommend/{recommendId}/info")
    Single<TemplateInfoResponse> getTemplateInfo(@Path("recommendId") long id);

    /**
     * Sends every argument as a form field; switch carries the checkbox state as an int and price
     * is sent as a String, passed through unchanged.
     */
    @FormUrlEncoded
    @POST("/payment/content")
    Observable<JalvitiaResponse> postPaymentContent(@Field("title") String title,
                                                 @Field("before_emotions") String beforeEmotions,
                                                 @Field("after_emotions") String afterEmotions,
                                                 @Field("qq") String qq,
                                                 @Field("switch") int isSwitchChecked,
                                                 @Field("price") String price);

}
