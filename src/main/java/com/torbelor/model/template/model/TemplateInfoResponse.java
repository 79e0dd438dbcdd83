/*
 * Response body with a template's bookmark, like and comment counts and the two flags bookmarked
 * and liked. The counts use the JSON names bookmark_number, like_number and comment_number.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

public abstract class TemplateInfoResponse implements IJalvitiaResponse {
    @SerializedName("bookmark_number")
    public abstract int bookmarkNumber();

    @SerializedName("like_number")
    public abstract int likeNumber();

    @SerializedName("comment_number")
    public abstract int commentNumber();

    public abstract boolean bookmarked();

    public abstract boolean liked();

    public static TypeAdapter<TemplateInfoResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateInfoResponse.GsonTypeAdapter(gson);
    }
}
