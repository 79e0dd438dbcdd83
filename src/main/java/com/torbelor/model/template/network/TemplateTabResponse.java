/*
 * AutoValue model for the template tab list response, whose tabs are read from the JSON key tabs;
 * createTypeAdapter hands Gson the generated adapter used to parse it.
 */
package com.torbelor.model.template.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.TemplateTab;

import java.util.List;

@AutoValue
public abstract class TemplateTabResponse implements IJalvitiaResponse {
    @SerializedName("tabs")
    public abstract List<TemplateTab> getTabs();

    public static TypeAdapter<TemplateTabResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_TemplateTabResponse.GsonTypeAdapter(gson);
    }
}
