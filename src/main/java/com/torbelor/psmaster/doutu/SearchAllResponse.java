/*
 * Immutable search response with an optional item list, a success flag and an optional message.
 * typeAdapter gives Gson the nested GsonTypeAdapter of the AutoValue_SearchAllResponse class, and
 * parsing goes through that adapter.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
@AutoValue
abstract class SearchAllResponse {
    public static TypeAdapter<SearchAllResponse> typeAdapter(Gson gson) {
        return new AutoValue_SearchAllResponse.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract List<SearchItem> list();
    public abstract boolean rt();
    @Nullable
    public abstract String message();
}
