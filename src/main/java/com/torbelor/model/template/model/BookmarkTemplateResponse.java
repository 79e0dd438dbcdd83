package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

/**
 * One page of the templates the user bookmarked; last_id is the cursor of the next page.
 */
public abstract class BookmarkTemplateResponse implements IJalvitiaResponse {
    public abstract List<DiscoverTemplate> getTemplates();

    public static TypeAdapter<BookmarkTemplateResponse> typeAdapter(Gson gson) {
        return new AutoValue_BookmarkTemplateResponse.GsonTypeAdapter(gson);
    }
}
