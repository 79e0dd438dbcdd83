package com.torbelor.model.ad;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

/**
 * Adds the ad title, URL and icon to IJalvitiaResponse; all three are required non-null.
 */
public abstract class MoneyPackageAdResponse implements IJalvitiaResponse {
    public abstract String getTitle();

    public abstract String getAdUrl();

    public abstract String getIcon();

    public static TypeAdapter<MoneyPackageAdResponse> typeAdapter(Gson gson) {
        return new AutoValue_MoneyPackageAdResponse.GsonTypeAdapter(gson);
    }
}
