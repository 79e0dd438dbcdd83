package com.torbelor.model.message;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 消息接口：评论消息和点赞消息，按 last_id 分页。
 */
public interface IMessageService {
    /**
     * A null beforeId is left out of the query, which asks for the newest page.
     */
    @GET("user/message/comment")
    Observable<CommentMessageResponse> getCommentMessage(@Query("last_id") Long beforeId);

    @GET("user/message/like")
    Observable<MessageResponse> getLikeMessage(@Query("last_id") Long beforeId);
}
