/*
 * Declares the parcelable User value: five getters, two static creators that build AutoValue_User,
 * and the hook Gson uses to obtain its JSON adapter.
 */
package com.torbelor.model.account;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class User implements Parcelable {
    public abstract long getId();

    abstract public String getName();

    abstract public String getAvatar();

    abstract public int getGender();

    @Nullable
    abstract public String getMobile();

    /**
     * Stores an empty string as the mobile, not null, so a User from this creator is not equal to
     * an otherwise identical one whose mobile is null.
     */
    public static User create(long id, String name, String avatar, int gender) {
        return new AutoValue_User(id, name, avatar, gender, "");
    }

    public static User createWithMobile(long id, String name, String avatar,
                                        int gender, String mobile) {
        return new AutoValue_User(id, name, avatar, gender, mobile);
    }

    /**
     * Returns a new $AutoValue_User.GsonTypeAdapter bound to the given Gson.
     */
    public static TypeAdapter<User> typeAdapter(Gson gson) {
        return new $AutoValue_User.GsonTypeAdapter(gson);
    }
}
