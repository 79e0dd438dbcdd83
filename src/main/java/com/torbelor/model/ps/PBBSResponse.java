/*
 * Immutable AutoValue response holding the list under the JSON key contents. It implements the
 * shared response interface and exposes a Gson type adapter.
 */
package com.torbelor.model.ps;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

@AutoValue
public abstract class PBBSResponse implements IJalvitiaResponse {
    @SerializedName("contents")
    abstract public List<PBBSContent> getContents();

    public static TypeAdapter<PBBSResponse> typeAdapter(Gson gson) {
        return new AutoValue_PBBSResponse.GsonTypeAdapter(gson);
    }
}
