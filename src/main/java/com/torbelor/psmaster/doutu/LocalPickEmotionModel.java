/*
 * Wraps a picked local image file as an emotion model. Two models are equal when they hold equal
 * files, which lets a HashSet drop duplicate picks. getEmotionUri gives the file's URI. The server
 * name and id getters call upload only while their cached field is still null, and then return
 * that field.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class LocalPickEmotionModel implements IPickEmotionModel {
    private final File mFile;
    /**
     * 该图片在图片服务器上的 id
     */
    private Long emotionId = null;
    /**
     * 该图片在图片服务器上的文件名
     */
    private String serverFileName = null;

    public LocalPickEmotionModel(File file) {
        this.mFile = file;
    }

    private void upload(Context context) throws FileNotFoundException,
            ConnectTimeoutException, JSONException {
        Toast.makeText(context, "???LocalPickEmotionModel.upload", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LocalPickEmotionModel.class != o.getClass()) return false;

        LocalPickEmotionModel that = (LocalPickEmotionModel) o;

        return !(mFile != null ? !mFile.equals(that.mFile) : that.mFile != null);

    }

    @Override
    public int hashCode() {
        return mFile != null ? mFile.hashCode() : 0;
    }

    @Override
    public Uri getEmotionUri() {
        return Uri.fromFile(mFile);
    }

    @Override
    public String getServerFileName(Context context) throws
            FileNotFoundException, ConnectTimeoutException, JSONException {
        // upload runs only when no server name is cached yet, and the field is returned as it
        // stands afterward.
        if (serverFileName == null) {
            upload(context);
        }

        return serverFileName;
    }

    @Override
    public long getServerId(Context context) throws
            FileNotFoundException, ConnectTimeoutException, JSONException {
        if (emotionId == null) {
            upload(context);
        }

        return emotionId;
    }
}
