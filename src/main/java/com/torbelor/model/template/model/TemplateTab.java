/*
 * Named tab with a numeric id; typeAdapter gives Gson the adapter that reads and writes it as a
 * two-key JSON object.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class TemplateTab {
    public abstract String name();

    public abstract long id();

    public static TypeAdapter<TemplateTab> typeAdapter(Gson gson) {
        return new AutoValue_TemplateTab.GsonTypeAdapter(gson);
    }
}
