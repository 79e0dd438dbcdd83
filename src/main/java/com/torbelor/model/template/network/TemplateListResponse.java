/*
 * Gson-readable page response: typeAdapter hands Gson the generated adapter that builds this type
 * from JSON.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.TemplateCenterItem;
import java.util.List;

/**
 * One page of the templates of a template-center tab.
 */
public abstract class TemplateListResponse implements IJalvitiaResponse {
    /**
     * The template-center items carried by this page.
     */
    public abstract List<TemplateCenterItem> getTemplates();

    /**
     * Register through Gson so that JSON can be read into this abstract type.
     */
    public static TypeAdapter<TemplateListResponse> typeAdapter(Gson gson) {
        return new AutoValue_TemplateListResponse.GsonTypeAdapter(gson);
    }
}
