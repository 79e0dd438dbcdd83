/*
 * Stores the four values of a JalvitiaResponse in final fields that the constructor sets once, and
 * gives them value semantics. toString lists all four, equals compares them with any
 * JalvitiaResponse through its getters, and hashCode mixes them in the same order. lastId and
 * messageText may be null, while rt and errorCode are primitives.
 */
package com.torbelor.model.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_JalvitiaResponse extends JalvitiaResponse {

    private final boolean rt;
    private final Long lastId;
    private final String messageText;
    private final int errorCode;

    $AutoValue_JalvitiaResponse(
            boolean rt,
            @Nullable Long lastId,
            @Nullable String messageText,
            int errorCode) {
        this.rt = rt;
        this.lastId = lastId;
        this.messageText = messageText;
        this.errorCode = errorCode;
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

    /**
     * The getter is named message while the field is messageText, and toString labels the value
     * message.
     */
    @Nullable
    @Override
    public String message() {
        return messageText;
    }

    @SerializedName("error_code")
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JalvitiaResponse{"
                + "rt=" + rt + ", "
                + "lastId=" + lastId + ", "
                + "message=" + messageText + ", "
                + "errorCode=" + errorCode
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any JalvitiaResponse counts and is compared through its getters, so an instance of another
        // subclass with the same four values is equal.
        if (o instanceof JalvitiaResponse) {
            JalvitiaResponse that = (JalvitiaResponse) o;
            return (this.rt == that.getRt())
                    && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
                    && ((this.messageText == null) ? (that.message() == null) : this.messageText.equals(that.message()))
                    && (this.errorCode == that.getErrorCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then xoring, and int overflow
        // simply wraps. A null counts as 0 and rt counts as 1231 or 1237, so rt true gives 1000003
        // ^ 1231 = 1001100 after the first field.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= rt ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (lastId == null) ? 0 : lastId.hashCode();
        h$ *= 1000003;
        h$ ^= (messageText == null) ? 0 : messageText.hashCode();
        h$ *= 1000003;
        h$ ^= errorCode;
        return h$;
    }

}
