/*
 * File helpers for copying a stream or a file to disk and for uploading an image to the upload
 * host. The three upload methods build the same multipart request with the file under the form
 * name image, run it synchronously and read a JSON body whose boolean rt marks success. They
 * differ only in which of file_path and full_url they return, and each returns null when rt is
 * false or on an IO or JSON error.
 */
package com.torbelor.model.util;

import android.support.annotation.Nullable;

import com.torbelor.model.file.FileUploadService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.Host;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FileUtil {


    /**
     * Takes ownership of inputStream and closes it along with the output; an existing file at
     * filePath is replaced. On an IO error the exception is only printed and a partly written file
     * may remain.
     */
    public static void writeStreamToFile(InputStream inputStream,
                                         String filePath) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(filePath);
            // 10 KiB buffer; read returns -1 only at end of stream, and each pass writes exactly
            // the bytes just read.
            byte[] buffer = new byte[1024 * 10];

            int length;
            while((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Blocks on call.execute, so it must run off the Android main thread, where network access
     * throws.
     */
    @Nullable
    public static String uploadImage(ApiService apiService, String imagePath) {
        File file = new File(imagePath);

        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("image", file.getName(), filePart);

        // The upload service is built against the upload host's base URL rather than the API's
        // default host, anew on every call.
        FileUploadService fileUploadService = apiService.createServiceAt(
                new Host("upload.example").getBaseUrl(), FileUploadService.class);
        Call<ResponseBody> call = fileUploadService.postImage(file1, filePart);
        try {
            Response<ResponseBody> response = call.execute();
            JSONObject responseJson = new JSONObject(response.body().string());
            // getBoolean throws JSONException when rt is missing, which lands in the catch and
            // yields null.
            if (responseJson.getBoolean("rt")) {
                return responseJson.getString("file_path");
            } else {
                return null;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns a two-element array with the full URL at index 0 and the stored file path at index
     * 1.
     */
    @Nullable
    public static String[] uploadImageWithUrls(ApiService apiService, String imagePath) {
        File file = new File(imagePath);
        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("image", file.getName(), filePart);

        FileUploadService fileUploadService = apiService.createServiceAt(
                new Host("upload.example").getBaseUrl(), FileUploadService.class);
        Call<ResponseBody> call = fileUploadService.postImage(file1, filePart);
        try {
            Response<ResponseBody> response = call.execute();
            JSONObject responseJson = new JSONObject(response.body().string());
            if (responseJson.getBoolean("rt")) {
                return new String[] { responseJson.getString("full_url"),
                        responseJson.getString("file_path") };
            } else {
                return null;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 同上, 返回图片 Url
     */
    @Nullable
    public static String uploadImageUrl(ApiService apiService, String imagePath) {
        File file = new File(imagePath);
        RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("image", file.getName(), filePart);

        FileUploadService fileUploadService = apiService.createServiceAt(
                new Host("upload.example").getBaseUrl(), FileUploadService.class);
        Call<ResponseBody> call = fileUploadService.postImage(file1, filePart);
        try {
            Response<ResponseBody> response = call.execute();
            JSONObject responseJson = new JSONObject(response.body().string());
            if (responseJson.getBoolean("rt")) {
                return responseJson.getString("full_url");
            } else {
                return null;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * dest is overwritten if it exists. Both streams are closed whether or not the transfer
     * throws.
     */
    public static void copyFile(File src, File dest) throws IOException {
        // The nested try blocks close fis even when opening dest fails, and close fos before fis.
        FileInputStream fis = new FileInputStream(src);
        try {
            FileOutputStream fos = new FileOutputStream(dest);
            try {
                FileChannel inChannel = fis.getChannel();
                FileChannel outChannel = fos.getChannel();
                // Requests the full source size from offset 0 in a single transferTo call into the
                // destination channel.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                fos.close();
            }
        } finally {
            fis.close();
        }
    }
}
