/*
 * Holds the immutable result of adding a comment: a success flag, an optional last id, an optional
 * message, an error code and the new comment's id. Nothing is validated, and lastId and message
 * may be null. getRt() returns the success flag, and toString labels it rt and labels commentId as
 * id. equals and hashCode cover all five values, with a null lastId or message matching only
 * another null.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AddCommentResponse extends AddCommentResponse {

  private final boolean success;
  /**
   * Boxed Long, compared with Long.equals rather than ==, so equal ids in different boxes still
   * match.
   */
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final long commentId;

  $AutoValue_AddCommentResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      long commentId) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    this.commentId = commentId;
  }

  @SerializedName("error_code")
  @Override
  public int getErrorCode() {
    return errorCode;
  }

  @SerializedName("last_id")
  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Override
  public boolean getRt() {
    // Returns the success field.
    return success;
  }

  @Override
  public long getCommentId() {
    return commentId;
  }

  @Override
  public String toString() {
    return "AddCommentResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "id=" + commentId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddCommentResponse) {
      AddCommentResponse that = (AddCommentResponse) o;
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.commentId == that.getCommentId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    // Folds the 64-bit comment id into 32 bits by XOR-ing its high and low halves.
    h ^= (int) ((commentId >>> 32) ^ commentId);
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

}
