/*
 * A user identified by a string id whose form encodes its kind: digits only for a normal user, or
 * "c_" followed by digits for a robot. PeerParser derives the type and numeric id on first use.
 * The parser is not parcelled and is rebuilt after unparcelling. Parcels carry id, name and avatar
 * in that order, and subclasses append their own fields after these.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.regex.Pattern;

@NotProguard
public class JalvitiaUser implements Parcelable {
    private final String id;
    private String name;
    private String avatar;
    @Nullable
    private PeerParser peerParser;

    public JalvitiaUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    private PeerParser getPeerParser() {
        if (peerParser == null) {
            peerParser = new PeerParser(id);
        }

        return peerParser;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The numeric part of the id, or −1 when the type is UNKNOWN or the rest fails to parse.
     */
    public long getId() {
        return getPeerParser().getId();
    }

    public String getName() {
        return name;
    }

    public UserType getType() {
        return getPeerParser().getType();
    }

    @Override
    public String toString() {
        return name + "(" + id + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
    }

    /**
     * Stores the number in decimal, e.g. 42 becomes "42", which parses as a normal user.
     */
    public JalvitiaUser(long id, String name, String avatar) {
        this("" + id, name, avatar);
    }

    protected JalvitiaUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
    }

    public static final Creator<JalvitiaUser> CREATOR = new Creator<JalvitiaUser>() {
        @Override
        public JalvitiaUser createFromParcel(Parcel source) {
            return new JalvitiaUser(source);
        }

        @Override
        public JalvitiaUser[] newArray(int size) {
            return new JalvitiaUser[size];
        }
    };

    public static class PeerParser {
        private UserType userType;
        private final String id;

        public PeerParser(String id) {
            this.id = id;

            this.userType = UserType.UNKNOWN;
            // Each type's prefix is tried against the whole id without stopping, so the last match
            // wins, and an id that matches none stays UNKNOWN. E.g. "123" is NORMAL, "c_7" is
            // ROBOT, and "abc" is UNKNOWN.
            for (UserType type : UserType.values()) {
                if (Pattern.compile("^" + type.typePrefix + "\\d*$").matcher(id).matches()) {
                    userType = type;
                }
            }
        }

        public long getId() {
            UserType type = getType();
            if (type == UserType.UNKNOWN) {
                return -1;
            }

            long uid = -1;

            // Drops the type's prefix and parses the remainder, e.g. "c_7" gives 7.
            String subId = id.substring(type.typePrefix.length());
            try {
                uid = Long.parseLong(subId);
            } catch (NumberFormatException e) {
                // 无法解析时返回 -1
            }

            return uid;
        }

        public UserType getType() {
            if (userType != null) {
                return userType;
            }

            for (UserType type : UserType.values()) {
                if (Pattern.compile("^" + type.typePrefix + "\\d*$").matcher(id).matches()) {
                    userType = type;
                    return userType;
                }
            }

            userType = UserType.UNKNOWN;
            return userType;
        }
    }

    /**
     * Each prefix is followed by \d* in an anchored pattern used to classify ids.
     */
    public enum UserType {
        NORMAL(""),
        ROBOT("c_"),
        UNKNOWN("unknown"),
        ;

        public final String typePrefix;

        UserType(String typePrefix) {
            this.typePrefix = typePrefix;
        }
    }
}
