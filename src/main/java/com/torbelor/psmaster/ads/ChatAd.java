/*
 * Immutable, parcelable pair of an ad image URI and a show flag. Being parcelable lets an ad
 * travel inside a Bundle, as AdDialog does through its arguments.
 */
package com.torbelor.psmaster.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊几句推广广告
 */
public class ChatAd implements Parcelable{
    /**
     * 广告图地址
     */
    private final String imageUri;

    /**
     * 是否显示这个广告
     */
    private final boolean showAd;

    public ChatAd(String imageUri, boolean showAd) {
        this.imageUri = imageUri;
        this.showAd = showAd;
    }

    public String getImageUri() {
        return imageUri;
    }

    public boolean getShowAd() {
        return showAd;
    }

    @Override
    public String toString() {
        return "ChatAd{" +
                "imageUri='" + imageUri + '\'' +
                ", showAd=" + showAd +
                '}';
    }

    /**
     * The framework uses this creator to rebuild instances when a Bundle is unpacked, and
     * getParcelable depends on it.
     */
    public static final Creator<ChatAd> CREATOR = new Creator<ChatAd>() {
        @Override
        public ChatAd createFromParcel(Parcel in) {
            return new ChatAd(in);
        }

        @Override
        public ChatAd[] newArray(int size) {
            return new ChatAd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as a string, then one byte (1 for true, 0 for false); the Parcel
        // constructor must read them in this same order.
        dest.writeString(imageUri);
        dest.writeByte((byte) (showAd ? 1 : 0));
    }

    protected ChatAd(Parcel in) {
        imageUri = in.readString();
        showAd = in.readByte() != 0;
    }
}
