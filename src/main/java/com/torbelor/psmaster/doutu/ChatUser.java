/*
 * A JalvitiaUser with gender, birthday and nickname added. These three fields travel through
 * Parcels after the parent's fields. getDisplayName prefers the nickname and falls back to the
 * name.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torbelor.buguabase.fragmework.NotProguard;

@NotProguard
public class ChatUser extends JalvitiaUser {
    private int gender;
    private long birthday;
    private String nickname;

    public ChatUser(String id, String name, String avatar, int gender, long birthday, String nickname) {
        super(id, name, avatar);
        this.gender = gender;
        this.birthday = birthday;
        this.nickname = nickname;
    }

    /**
     * Placeholder user: id "0" parses as a normal user with numeric id 0, with empty strings, the
     * unknown gender code and a zero birthday.
     */
    public static ChatUser getDefaultChatUser() {
        return new ChatUser("0", "", "",
                User.Gender.UNKNOWN.code, 0L, "");
    }

    public long getBirthday() {
        return birthday;
    }

    public String getDisplayName() {
        // TextUtils.isEmpty treats both null and an empty nickname as missing, so either one falls
        // back to getName().
        if (TextUtils.isEmpty(nickname)) {
            return getName();
        }

        return nickname;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields come first, then gender, birthday and nickname. The Parcel constructor must read
        // them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.gender);
        dest.writeLong(this.birthday);
        dest.writeString(this.nickname);
    }

    /**
     * Reads the parent's fields through super(in) first, matching the write order in
     * writeToParcel.
     */
    protected ChatUser(Parcel in) {
        super(in);
        this.gender = in.readInt();
        this.birthday = in.readLong();
        this.nickname = in.readString();
    }

    /**
     * Used by the Parcelable machinery to rebuild ChatUser objects and arrays from Parcels.
     */
    public static final Parcelable.Creator<ChatUser> CREATOR = new Parcelable.Creator<ChatUser>() {
        @Override
        public ChatUser createFromParcel(Parcel source) {
            return new ChatUser(source);
        }

        @Override
        public ChatUser[] newArray(int size) {
            return new ChatUser[size];
        }
    };
}
