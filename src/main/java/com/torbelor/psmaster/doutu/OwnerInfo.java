package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName annotations give the JSON keys for these getters. The role may be
 * absent.
 */
abstract class OwnerInfo {

    public abstract String getName();
    @SerializedName("follow_status")
    public abstract int getFollowStatus();
    public abstract long getOwnerId();

    @Nullable
    public abstract String getRole();

    @SerializedName("is_vip")
    public abstract boolean isVip();

    public abstract String getAvatar();
}
