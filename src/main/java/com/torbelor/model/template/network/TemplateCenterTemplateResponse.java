/*
 * AutoValue model of the template-center response holding a Template and a name; Gson reads it
 * through the generated adapter that createTypeAdapter returns.
 */
package com.torbelor.model.template.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.Template;

@AutoValue
public abstract class TemplateCenterTemplateResponse implements IJalvitiaResponse {
    public abstract Template getTemplate();
    public abstract String getName();

    public static TypeAdapter<TemplateCenterTemplateResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_TemplateCenterTemplateResponse.GsonTypeAdapter(gson);
    }
}
