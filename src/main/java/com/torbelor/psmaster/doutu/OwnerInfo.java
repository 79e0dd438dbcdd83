package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName annotations give the JSON keys for these getters. The description may be
 * absent.
 */
abstract class OwnerInfo {

    public abstract String getName();
    @SerializedName("follow_status")
    public abstract int getFollowStatus();
    public abstract long getId();

    @Nullable
    public abstract String getDescription();

    @SerializedName("is_vip")
    public abstract boolean isVip();

    public abstract String getAvatar();
}
