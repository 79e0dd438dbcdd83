package com.torbelor.model.ps.imagepaste;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * 贴纸数据接口：更新时间、全部分类和贴纸、点击上报。
 */
public interface IPasteService {
    @GET("paster/update_time")
    Observable<PasteDataLastUpdateResponse> getPasteDataLastUpdateTime();

    @GET("paster/all")
    Observable<PasteDataResponse> getAllPasteData();

    /**
     * The body is not read, so the answer is taken as Void.
     */
    @POST("paster/item/{id}/click")
    Observable<Void> postPasteClick(@Path("id") long id);
}
