package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import java.util.List;

/**
 * One page of discover or search cards; last_id is the cursor of the next page.
 */
public abstract class DiscoverTemplateResponse implements IJalvitiaResponse {
    public abstract List<DiscoverTemplate> getTemplates();

    public static TypeAdapter<DiscoverTemplateResponse> typeAdapter(Gson gson) {
        return new AutoValue_DiscoverTemplateResponse.GsonTypeAdapter(gson);
    }
}
