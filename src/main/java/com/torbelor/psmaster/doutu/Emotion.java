/*
 * Parcelable value object for one emotion image. It holds the local database id, the server id,
 * the full and thumbnail URIs, a template id, an extra number and a type. The shorter constructors
 * chain down to the full one, defaulting templateId and extra to 0 and emotionId and type to -1.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order, or
 * the values shift into the wrong fields.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.util.UriUtil;

public class Emotion implements Parcelable {
    private final long emotionId; // 表情在本地数据库的 ID。
    /*
     * 表情在服务器维护的数据库里的 ID。
     */
    private final long onlineId;
    /**
     * Full-size image, returned by getUrl; thumbUri holds the small image.
     */
    private final Uri url;
    private final Uri thumbUri;
    private final long templateId;
    private final long extra;
    private int type; // 表情的类型

    public Emotion(long onlineId, Uri url, Uri thumbUri) {
        this(onlineId, url, thumbUri, 0);
    }

    public Emotion(long onlineId, Uri url, Uri thumbUri, long templateId) {
        this(onlineId, url, thumbUri, templateId, 0);
    }

    /**
     * Used for emotions not taken from the local database: emotionId and type both get -1.
     */
    public Emotion(long onlineId, Uri url, Uri thumbUri, long templateId, long extra) {
        this(-1, onlineId, url, thumbUri, templateId, extra, -1);
    }

    public Emotion(long emotionId, long onlineId, Uri url, Uri thumbUri, long templateId, long extra, int type) {
        this.emotionId = emotionId;
        this.onlineId = onlineId;
        this.url = url;
        this.thumbUri = thumbUri;
        this.templateId = templateId;
        this.extra = extra;
        this.type = type;
    }

    public long getOnlineId() {
        return onlineId;
    }

    public long getTemplateId() {
        return templateId;
    }

    /**
     * 获得表情的小图
     */
    public Uri getThumbUri() {
        return thumbUri;
    }

    /**
     * 获得表情的大图
     */
    public Uri getUrl() {
        return url;
    }

    /**
     * A null url gives false. Otherwise Fresco's UriUtil decides from the URI's scheme whether it
     * points to a local file.
     */
    public boolean isLocalUri() {
        if (url == null) {
            return false;
        }

        return UriUtil.isLocalFileUri(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly: three longs, two Uris, two
        // longs, then an int.
        dest.writeLong(this.emotionId);
        dest.writeLong(this.onlineId);
        dest.writeParcelable(this.url, flags);
        dest.writeParcelable(this.thumbUri, flags);
        dest.writeLong(this.templateId);
        dest.writeLong(this.extra);
        dest.writeInt(this.type);
    }

    protected Emotion(Parcel in) {
        this.emotionId = in.readLong();
        this.onlineId = in.readLong();
        // The Uri class loader is used to rebuild the Uri objects written with writeParcelable.
        this.url = in.readParcelable(Uri.class.getClassLoader());
        this.thumbUri = in.readParcelable(Uri.class.getClassLoader());
        this.templateId = in.readLong();
        this.extra = in.readLong();
        this.type = in.readInt();
    }

    /**
     * Android rebuilds an Emotion from a Parcel through this CREATOR field, which the Parcelable
     * contract requires.
     */
    public static final Parcelable.Creator<Emotion> CREATOR = new Parcelable.Creator<Emotion>() {
        @Override
        public Emotion createFromParcel(Parcel source) {
            return new Emotion(source);
        }

        @Override
        public Emotion[] newArray(int size) {
            return new Emotion[size];
        }
    };
}
