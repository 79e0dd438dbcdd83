/*
 * Abstract face paste category response that adds a time value and the face_type section list to
 * the shared response interface; typeAdapter hands Gson the generated adapter for it.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.util.List;

/**
 * <p>
 * 人脸贴图分类数据的返回值
 * </p>
 */
public abstract class FacePasteDataResponse implements IJalvitiaResponse {

    public abstract long getTime();

    /**
     * Returns a new adapter on each call, bound to the given Gson for its nested adapters.
     */
    public static TypeAdapter<FacePasteDataResponse> typeAdapter(Gson gson) {
        return new AutoValue_FacePasteDataResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("face_type")
    public abstract List<PasteSection> getSections();
}
