/*
 * Gson maps the lowercase JSON strings onto these four constants and back.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;

enum OutSendType {

    @SerializedName("topic")
    TOPIC,
    @SerializedName("comment")
    COMMENT,
    @SerializedName("folder")
    FOLDER,
    @SerializedName("simple")
    SIMPLE
}
