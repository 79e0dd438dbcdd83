/*
 * Represents a reply with two flags and three counts for a template, next to rt, last_id, message
 * and error_code. The counts bind to the JSON keys like_number, bookmark_number and comment_number
 * through the accessor annotations. Every value except lastId and message is a primitive, so only
 * getLastId() and message() can return null.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TemplateInfoResponse extends TemplateInfoResponse {

    private final boolean rt;
    private final Long lastId;
    private final String message;
    private final int errorCode;
    private final boolean favorite;
    private final boolean liked;
    private final int likeNumber;
    private final int bookmarkNumber;
    private final int commentNumber;

    /**
     * Counts are stored as given, and nothing rejects a negative value.
     */
    $AutoValue_TemplateInfoResponse(
            boolean rt,
            @Nullable Long lastId,
            @Nullable String message,
            int errorCode,
            boolean favorite,
            boolean liked,
            int likeNumber,
            int bookmarkNumber,
            int commentNumber) {
        this.rt = rt;
        this.lastId = lastId;
        this.message = message;
        this.errorCode = errorCode;
        this.favorite = favorite;
        this.liked = liked;
        this.likeNumber = likeNumber;
        this.bookmarkNumber = bookmarkNumber;
        this.commentNumber = commentNumber;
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

    /**
     * bookmarked() returns the value held in the favorite field. equals compares it against
     * that.bookmarked(), and toString prints it as favorite=.
     */
    @Override
    public boolean bookmarked() {
        return favorite;
    }

    @Override
    public boolean liked() {
        return liked;
    }

    @SerializedName("like_number")
    @Override
    public int likeNumber() {
        return likeNumber;
    }

    @SerializedName("bookmark_number")
    @Override
    public int bookmarkNumber() {
        return bookmarkNumber;
    }

    @SerializedName("comment_number")
    @Override
    public int commentNumber() {
        return commentNumber;
    }

    @Override
    public String toString() {
        return "TemplateInfoResponse{"
                + "rt=" + rt + ", "
                + "lastId=" + lastId + ", "
                + "message=" + message + ", "
                + "errorCode=" + errorCode + ", "
                + "favorite=" + favorite + ", "
                + "liked=" + liked + ", "
                + "likeNumber=" + likeNumber + ", "
                + "bookmarkNumber=" + bookmarkNumber + ", "
                + "commentNumber=" + commentNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TemplateInfoResponse) {
            TemplateInfoResponse that = (TemplateInfoResponse) o;
            // Seven of the nine comparisons are primitive ==; only lastId and message need the
            // null-aware form.
            return (this.rt == that.getRt())
                    && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && (this.errorCode == that.getErrorCode())
                    && (this.favorite == that.bookmarked())
                    && (this.liked == that.liked())
                    && (this.likeNumber == that.likeNumber())
                    && (this.bookmarkNumber == that.bookmarkNumber())
                    && (this.commentNumber == that.commentNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both flags go through the 1231/1237 mapping. Counts are XORed in as raw ints, so a count
        // of 0 changes h in that step only through the multiply.
        int h = 1;
        h *= 1000003;
        h ^= rt ? 1231 : 1237;
        h *= 1000003;
        h ^= (lastId == null) ? 0 : this.lastId.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= this.errorCode;
        h *= 1000003;
        h ^= favorite ? 1231 : 1237;
        h *= 1000003;
        h ^= liked ? 1231 : 1237;
        h *= 1000003;
        h ^= this.likeNumber;
        h *= 1000003;
        h ^= this.bookmarkNumber;
        h *= 1000003;
        h ^= this.commentNumber;
        return h;
    }

}
