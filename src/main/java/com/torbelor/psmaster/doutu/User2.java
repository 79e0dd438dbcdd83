/*
 * Declares the user shape read from JSON, which is built through the generated AutoValue_User2.
 * create always sets the VIP flag to false, and name and avatar may be null.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public abstract class User2  implements Parcelable {
    public static User2 create(long id, String name, String avatar) {
        return new AutoValue_User2(id, name, avatar, false);
    }

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getAvatar();

    public abstract long getId();

    @SerializedName("is_vip")
    public abstract boolean isVip();
}
