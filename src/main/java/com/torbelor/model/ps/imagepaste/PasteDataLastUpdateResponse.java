/*
 * Gson-mapped server reply carrying only the time of the last paste data change, which
 * LocalPasteDataSourceCache compares with its stored updateTime when the rt flag is set.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

@AutoValue
public abstract class PasteDataLastUpdateResponse implements IJalvitiaResponse {
    public static TypeAdapter<PasteDataLastUpdateResponse> typeAdapter(Gson gson) {
        return new AutoValue_PasteDataLastUpdateResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("time")
    public abstract long getTime();
}
