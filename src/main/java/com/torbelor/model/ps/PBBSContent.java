/*
 * Immutable, parcelable AutoValue model of one payment content entry. SerializedName maps each
 * getter to its JSON key, and typeAdapter supplies the Gson adapter that parses it.
 */
package com.torbelor.model.ps;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;

import java.util.List;

@AutoValue
public abstract class PBBSContent implements Parcelable {
    @SerializedName("id")
    abstract public int getId();

    @SerializedName("owner")
    abstract public User getOwner();

    @SerializedName("title")
    abstract public String getTitle();

    @SerializedName("price")
    abstract public long getPrice();

    @SerializedName("create_time")
    abstract public long getCreateTime();

    @SerializedName("qq")
    abstract public String getQq();


    @SerializedName("like_count")
    abstract public int getLikeCount();

    @SerializedName("before_emotions")
    abstract public List<String> getBeforeEmotions();
    @SerializedName("after_emotions")
    abstract public List<String> getAfterEmotions();

    /**
     * The JSON key switch maps to isNeedMoney.
     */
    @SerializedName("switch")
    abstract public boolean isNeedMoney();

    @SerializedName("liked")
    abstract public boolean isLiked();

    /**
     * Register this adapter with Gson: Gson cannot construct the abstract class itself.
     */
    public static TypeAdapter<PBBSContent> typeAdapter(Gson gson) {
        return new $AutoValue_PBBSContent.GsonTypeAdapter(gson);
    }
}
