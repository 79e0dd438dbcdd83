/*
 * Gson-mapped group of paste items with its own title and a pair of URLs; lists of these make up
 * PasteDataResponse and the cached JSON.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PasteSection {
    public static TypeAdapter<PasteSection> typeAdapter(Gson gson) {
        return new AutoValue_PasteSection.GsonTypeAdapter(gson);
    }

    @SuppressWarnings("WeakerAccess")
    public static PasteSection create(long id, String title, String url, String selectedUrl, List<PasteItem> items) {
        return new AutoValue_PasteSection(id, title, url, selectedUrl, items);
    }

    @SerializedName("url")
    public abstract String getUrl();

    @SerializedName("selected_url")
    public abstract String getSelectedUrl();

    public abstract long getId();

    public abstract String getTitle();

    /**
     * Items are read from pasters, or from faces when that key is sent instead, so both shapes map
     * to the same list.
     */
    @SerializedName(value = "pasters", alternate = "faces")
    public abstract List<PasteItem> getItems();
}
