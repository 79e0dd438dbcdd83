/*
 * Retrofit calls for face stickers. The update time reuses PasteDataLastUpdateResponse from the
 * image paste package.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.ps.imagepaste.PasteDataLastUpdateResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 表情脸贴纸接口：更新时间、全部分类和贴纸、点击上报。
 */
public interface IFacePasteService {
    @GET("face_paster/update_time")
    Observable<PasteDataLastUpdateResponse> getFacePasteDataLastUpdateTime();

    @GET("face_paster/all")
    Observable<FacePasteDataResponse> getAllFacePasteData();

    /**
     * The sticker id fills the {id} path segment; the answer has only the common success fields.
     */
    @POST("face_paster/item/{id}/click")
    Observable<JalvitiaResponse> postFacePasteClick(@Path("id") long id);
}
