/*
 * Retrofit service that posts an image as a multipart request to the storage upload path, sending
 * the file part together with a part named "image".
 */
package com.torbelor.model.file;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadService {
    @Multipart
    @POST("storage/image/mobile_upload")
    Call<ResponseBody> postImage(@Part MultipartBody.Part file, @Part("image") RequestBody name);
}
