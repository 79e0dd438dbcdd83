/*
 * Describes a comment message: a timestamp, a user, a title, content and the related Comment.
 * typeAdapter returns a fresh AutoValue_CommentMessage adapter, which the Gson adapter factory
 * hands out for CommentMessage types.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

public abstract class CommentMessage {
    public abstract long getTimestamp();

    public abstract User getUser();

    public abstract String getTitle();

    public abstract String getContent();

    public abstract Comment getComment();

    public static TypeAdapter<CommentMessage> typeAdapter(Gson gson) {
        return new AutoValue_CommentMessage.GsonTypeAdapter(gson);
    }
}
