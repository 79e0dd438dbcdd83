package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

/**
 * Answer to a new comment or reply; the JSON "id" is the id the server gave the comment.
 */
public abstract class AddCommentResponse implements IJalvitiaResponse {
    public abstract long getCommentId();

    public static TypeAdapter<AddCommentResponse> typeAdapter(Gson gson) {
        return new AutoValue_AddCommentResponse.GsonTypeAdapter(gson);
    }
}
