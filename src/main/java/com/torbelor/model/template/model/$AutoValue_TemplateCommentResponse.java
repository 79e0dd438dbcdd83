/*
 * Represents a comment-list reply with a success flag, an optional paging id, an optional message,
 * an error code, an optional hot-comment list and a required comment list. The Gson keys last_id,
 * error_code and hot_comments bind to the annotated accessors. The constructor is the one place
 * that rejects input, and equals and hashCode rely on that check.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_TemplateCommentResponse extends TemplateCommentResponse {

    private final boolean rt;
    private final Long lastId;
    private final String message;
    private final int errorCode;
    private final List<Comment> hotComments;
    private final List<Comment> comments;

    $AutoValue_TemplateCommentResponse(
            boolean rt,
            @Nullable Long lastId,
            @Nullable String message,
            int errorCode,
            @Nullable List<Comment> hotComments,
            List<Comment> comments) {
        this.rt = rt;
        this.lastId = lastId;
        this.message = message;
        this.errorCode = errorCode;
        this.hotComments = hotComments;
        // comments is the only value that may not be null. Failing here lets equals and hashCode
        // call comments.equals and comments.hashCode without null guards.
        if (comments == null) {
            throw new NullPointerException("Null comments");
        }
        this.comments = comments;
    }

    @Override
    public boolean getRt() {
        return rt;
    }

    @SerializedName("last_id")
    @Nullable
    @Override
    public Long getLastId() {
        return lastId;
    }

    @Nullable
    @Override
    public String message() {
        return message;
    }

    @SerializedName("error_code")
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @SerializedName("hot_comments")
    @Nullable
    @Override
    public List<Comment> hotComments() {
        return hotComments;
    }

    @Override
    public List<Comment> comments() {
        return comments;
    }

    @Override
    public String toString() {
        return "TemplateCommentResponse{"
                + "rt=" + rt + ", "
                + "lastId=" + lastId + ", "
                + "message=" + message + ", "
                + "errorCode=" + errorCode + ", "
                + "hotComments=" + hotComments + ", "
                + "comments=" + comments
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TemplateCommentResponse) {
            TemplateCommentResponse that = (TemplateCommentResponse) o;
            // Compares against any TemplateCommentResponse through its accessors. The lists use
            // List.equals, so element order and each Comment's equals decide the result.
            return (this.rt == that.getRt())
                    && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && (this.errorCode == that.getErrorCode())
                    && ((this.hotComments == null) ? (that.hotComments() == null) : this.hotComments.equals(that.hotComments()))
                    && (this.comments.equals(that.comments()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= rt ? 1231 : 1237;
        h *= 1000003;
        h ^= (lastId == null) ? 0 : this.lastId.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= this.errorCode;
        h *= 1000003;
        // A null hotComments list adds 0, while an empty list adds 1 under the List hash contract,
        // so the two hash differently. equals also tells them apart.
        h ^= (hotComments == null) ? 0 : this.hotComments.hashCode();
        h *= 1000003;
        h ^= this.comments.hashCode();
        return h;
    }

}
