/*
 * Declares the four values of a server reply, with getLastId and getErrorCode bound to the JSON
 * keys last_id and error_code.
 */
package com.torbelor.model.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器的返回模型
 */
public interface IJalvitiaResponse {
    boolean getRt();

    @SerializedName("last_id")
    @Nullable
    Long getLastId();

    @Nullable
    String message();

    @SerializedName("error_code")
    int getErrorCode();
}
