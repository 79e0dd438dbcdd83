/*
 * Response body carrying the regular comment list and a list of hot comments under the JSON name
 * hot_comments. Only hotComments is marked nullable, so that is the one that needs a null check.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

public abstract class TemplateCommentResponse implements IJalvitiaResponse {
    public abstract List<Comment> comments();

    @Nullable
    @SerializedName("hot_comments")
    public abstract List<Comment> hotComments();

    public static TypeAdapter<TemplateCommentResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateCommentResponse.GsonTypeAdapter(gson);
    }
}
