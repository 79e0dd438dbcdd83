/*
 * Describes an emotion already on the server by a name string and a server id, returned as they
 * are, with the name also parsed as its Uri. Equality and hashing use only the name, so two
 * instances with the same name and different ids are equal.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ServerPickEmotionModel implements IPickEmotionModel {

    private final String mEmotionName;

    private final long emotionId;

    public ServerPickEmotionModel(String emotionName, long emotionId) {
        mEmotionName = emotionName;
        this.emotionId = emotionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ServerPickEmotionModel.class != o.getClass()) return false;

        ServerPickEmotionModel that = (ServerPickEmotionModel) o;

        return !(mEmotionName != null ? !mEmotionName.equals(that.mEmotionName) : that.mEmotionName != null);

    }

    @Override
    public Uri getEmotionUri() {
        return Uri.parse(mEmotionName);
    }

    /**
     * Before returning the stored name, it removes the locally cached Emotion whose two Uris are
     * both parsed from that name.
     */
    @Override
    public String getServerFileName(Context context) throws FileNotFoundException, ConnectTimeoutException, JSONException {
        // 把本地的缓存给删除
        EmotionLocalDataSource
                .getInstance(context.getApplicationContext())
                .removeEmotion(new Emotion(-1L, Uri.parse(mEmotionName), Uri.parse(mEmotionName)));
        return mEmotionName;
    }

    @Override
    public long getServerId(Context context) {
        return emotionId;
    }

    @Override
    public int hashCode() {
        return mEmotionName != null ? mEmotionName.hashCode() : 0;
    }
}
