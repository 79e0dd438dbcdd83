/*
 * Response body wrapping a single Template, parsed by the adapter from typeAdapter. The template
 * may be null, so check it before reading its frames or items.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

public abstract class TemplateContentResponse implements IJalvitiaResponse {
    @Nullable
    public abstract Template template();

    public static TypeAdapter<TemplateContentResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateContentResponse.GsonTypeAdapter(gson);
    }
}
