/*
 * Wraps one response as an immutable value: a success flag, an optional last id and message, an
 * error code and a list of CommentMessage items. Only the list must be non-null; lastId and
 * message may be null, and equals and hashCode handle them with null-aware checks. The
 * SerializedName annotations on the accessors carry the JSON key names error_code and last_id.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_CommentMessageResponse extends CommentMessageResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final List<CommentMessage> messages;

  /**
   * The messages list is stored by reference, so later changes to the caller's list show through
   * getMessages and alter equals and hashCode.
   */
  $AutoValue_CommentMessageResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<CommentMessage> messages) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    if (messages == null) {
      throw new NullPointerException("Null messages");
    }
    this.messages = messages;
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
  public boolean isSuccess() {
    return success;
  }

  @Override
  public List<CommentMessage> getMessages() {
    return messages;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentMessageResponse) {
      CommentMessageResponse that = (CommentMessageResponse) o;
      // Nullable fields match only when both sides are null or equal; the list uses List.equals,
      // which compares element by element and depends on order.
      return (this.success == that.isSuccess())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.messages.equals(that.getMessages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The boolean contributes 1231 or 1237, the same constants Boolean.hashCode uses for true and
    // false.
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    // errorCode is already an int, so it is XOR-ed in directly.
    h ^= this.errorCode;
    h *= 1000003;
    h ^= this.messages.hashCode();
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    // The success flag is printed under the label rt, the same key the JSON adapter uses for it.
    return "CommentMessageResponse{"
         + "rt=" + success + ", "
         + "lastId=" + lastId + ", "
         + "message=" + message + ", "
         + "errorCode=" + errorCode + ", "
         + "messages=" + messages
        + "}";
  }

}
