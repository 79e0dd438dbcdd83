/*
 * Full paste data reply; LocalPasteDataSourceCache stores it as JSON, later parses the same type
 * back, and keeps getUpdateTime as the cache's updateTime.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

@AutoValue
public abstract class PasteDataResponse implements IJalvitiaResponse {
    public static TypeAdapter<PasteDataResponse> typeAdapter(Gson gson) {
        return new AutoValue_PasteDataResponse.GsonTypeAdapter(gson);
    }

    public abstract long getUpdateTime();

    @SerializedName("paster_types")
    public abstract List<PasteSection> getSections();
}
