/*
 * Abstract face paste item list response whose items come from the faces field; typeAdapter gives
 * Gson the generated adapter that reads and writes it.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.network.IJalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

/**
 * <p>
 * 人脸贴图素材列表的返回值
 * </p>
 */
public abstract class FacePasteItemListResponse implements IJalvitiaResponse {
    public static TypeAdapter<FacePasteItemListResponse> typeAdapter(Gson gson) {
        return new AutoValue_FacePasteItemListResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("faces")
    public abstract List<PasteItem> getPasteItems();
}
