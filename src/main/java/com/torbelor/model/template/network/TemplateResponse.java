/*
 * Gson-readable page response: typeAdapter gives Gson the generated adapter that builds it from
 * JSON.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

/**
 * One page of change-head templates, each with its thumbnail.
 */
public abstract class TemplateResponse implements IJalvitiaResponse {
    /**
     * Each entry pairs a template with its thumbnail.
     */
    public abstract List<TemplateWithThumb> getTemplates();

    /**
     * Needed because Gson cannot build the abstract type itself.
     */
    public static TypeAdapter<TemplateResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateResponse.GsonTypeAdapter(gson);
    }
}
