/*
 * Holds a user profile that can be passed between components as a Parcel. Instances come from
 * Builder, the three-argument constructor or fromUser2. toBuilder turns one back into a Builder
 * for making edited copies. The Gender and LoginType enums translate the server's integer codes,
 * and isVip combines the stored flag with the VIP type. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable profile. Id, name and avatar live in a JalvitiaUser; the other fields are held directly.
 */
class User implements Parcelable {
    /**
     * Codes are 1 male, 0 female and -1 unknown; text is the label shown for each.
     */
    public enum Gender {
        /**
         * 男性
         */
        MALE(1, "帅哥"),
        /**
         * 女性
         */
        FEMALE(0, "美女"),
        /**
         * 未知
         */
        UNKNOWN(-1, "未知");

        public final int code;
        /**
         * 文本描述
         */
        public final String text;

        Gender(int code, String text) {
            this.code = code;
            this.text = text;
        }

        /**
         * Any code other than 1 or 0, such as 2, maps to UNKNOWN rather than failing.
         */
        public static Gender getGender(int gender) {
            switch (gender) {
                case 1:
                    return Gender.MALE;
                case 0:
                    return Gender.FEMALE;
                default:
                    return Gender.UNKNOWN;
            }
        }
    }

    /**
     * Unset fields default to zero or null, except followStatus NOT_FOLLOWING, gender UNKNOWN, the
     * default VIP type code and login type DEFAULT.
     */
    public static class Builder {
        private long userId;
        private FollowStatus followStatus = FollowStatus.NOT_FOLLOWING;
        private Uri avatar;
        private int followFolderCount;
        private int followingCount;
        private int followerCount;
        private String name;
        private String whatsup;
        private Gender gender = Gender.UNKNOWN;
        private boolean isVip;
        private long vipExpire;
        /**
         * Kept as a raw int, so VIP types the enum does not name pass through unchanged.
         */
        private int vipType = IVipApi.VipType.DEFAULT.code;
        private String sig;
        private long birthday;
        private int blackListCount;
        private LoginType loginType = LoginType.DEFAULT;

        public Builder setVip(boolean vip) {
            isVip = vip;
            return this;
        }

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setVipExpire(long vipExpire) {
            this.vipExpire = vipExpire;
            return this;
        }

        public Builder setFollowingCount(int followingCount) {
            this.followingCount = followingCount;
            return this;
        }

        /**
         * Throws IllegalArgumentException for a code no LoginType has, such as 3.
         */
        public Builder setLoginTypeCode(int loginTypeCode) {
            this.loginType = LoginType.parseCode(loginTypeCode);
            return this;
        }

        public Builder setVipType(int vipType) {
            this.vipType = vipType;

            return this;
        }

        public Builder setAvatar(Uri avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setFollowFolderCount(int followFolderCount) {
            this.followFolderCount = followFolderCount;
            return this;
        }

        public Builder setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
            return this;
        }

        public Builder setWhatsupText(String whatsup) {
            this.whatsup = whatsup;
            return this;
        }

        public Builder setSignature(String sig) {
            this.sig = sig;
            return this;
        }

        public Builder setBlackListCount(int blackListCount) {
            this.blackListCount = blackListCount;
            return this;
        }

        public Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder setBirthday(long birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setFollowStatus(FollowStatus followStatus) {
            this.followStatus = followStatus;
            return this;
        }

        /**
         * The Builder's sig is passed where the constructor expects whatsup, and its whatsup where
         * it expects sig. So setSignature fills User.whatsup and setWhatsupText fills User.sig.
         */
        public User build() {
            return new User(userId,
                    name,
                    avatar,
                    sig,
                    followerCount,
                    followingCount,
                    blackListCount,
                    gender,
                    birthday,
                    followStatus,
                    followFolderCount,
                    whatsup,
                    isVip,
                    vipExpire,
                    vipType,
                    loginType);
        }
    }

    /**
     * Codes do not follow declaration order: WX is 1 and QQ is 2.
     */
    public enum LoginType {
        /**
         * 未登录的用户
         */
        NOT_LOGIN(-1),
        /**
         * 普通用户
         */
        DEFAULT(0),
        /**
         * QQ 登录用户
         */
        QQ(2),
        /**
         * 微信登录用户
         */
        WX(1);

        public final int code;

        LoginType(int code) {
            this.code = code;
        }

        /**
         * Linear search over all constants; an unmatched code throws instead of falling back to a
         * default.
         */
        public static LoginType parseCode(int code) {
            for (LoginType vt : values()) {
                if (code == vt.code) {
                    return vt;
                }
            }
            throw new IllegalArgumentException("Unknown type");
        }
    }

    private final JalvitiaUser user;
    private Gender gender;
    private String whatsup;
    /**
     * 关注数量
     */
    private int followingCount;
    /**
     * 粉丝数量
     */
    private int followerCount;
    /**
     * 生日
     */
    private long birthday;
    /**
     * 关注夹子数
     */
    private int followFolderCount;
    /**
     * 黑名单数量
     */
    private int blackListCount;
    /**
     * 个性签名
     */
    private String sig;
    /**
     * Raw server flag; read it through isVip(), which also weighs vipType.
     */
    private boolean isVip;
    /**
     * Vip 到期时间戳
     */
    private long vipExpire;
    private int vipType;
    /**
     * 与当前用户的关注状态
     */
    private FollowStatus followStatus;

    /**
     * Can be null after reading a parcel that held null; toBuilder guards for that case.
     */
    private LoginType loginType;

    /**
     * Mirrors build's sig/whatsup crossing, so a round trip keeps both texts in place. The avatar
     * string is parsed back into a Uri, and a null loginType falls back to the DEFAULT code so
     * parseCode cannot throw.
     */
    public Builder toBuilder() {
        return new Builder().setUserId(user.getId())
                .setAvatar(user.getAvatar() == null ? null : Uri.parse(user.getAvatar()))
                .setName(user.getName())
                .setSignature(whatsup)
                .setGender(gender)
                .setBirthday(birthday)
                .setFollowerCount(followerCount)
                .setFollowingCount(followingCount)
                .setFollowFolderCount(followFolderCount)
                .setBlackListCount(blackListCount)
                .setWhatsupText(sig)
                .setVipType(vipType)
                .setVip(isVip)
                .setVipExpire(vipExpire)
                .setFollowStatus(followStatus)
                .setLoginTypeCode(loginType == null ? LoginType.DEFAULT.code : loginType.code);
    }

    /**
     * 返回头像的 Uri
     */
    public Uri getAvatarUri() {
        // Returns Uri.EMPTY rather than null when no avatar is stored.
        return user.getAvatar() == null ? Uri.EMPTY : Uri.parse(user.getAvatar());
    }

    public long getBirthday() {
        return birthday;
    }

    public int getBlackListCount() {
        return blackListCount;
    }

    public int getFollowFolderCount() {
        return followFolderCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public Gender getGender() {
        return gender;
    }

    public long getUserId() {
        return user.getId();
    }

    public String getWhatsup() {
        return whatsup;
    }

    public String getName() {
        return user.getName();
    }

    public String getSig() {
        return sig;
    }

    public int getVipType() {
        return vipType;
    }

    /**
     * A VIP type other than the default counts as VIP whatever the flag says; with the default
     * type, the stored flag decides.
     */
    public boolean isVip() {
        if (vipType == IVipApi.VipType.DEFAULT.code) {
            return isVip;
        } else {
            return true;
        }
    }

    public long getVipExpire() {
        return vipExpire;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match User(Parcel) exactly. Gender and followStatus are written as
        // ordinals with -1 for null, so reordering those enum constants changes how existing
        // parcels decode. loginType is written as a Serializable.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.whatsup);
        dest.writeInt(this.followerCount);
        dest.writeInt(this.followingCount);
        dest.writeInt(this.followFolderCount);
        dest.writeInt(this.blackListCount);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeLong(this.birthday);
        dest.writeInt(this.followStatus != null ? this.followStatus.ordinal() : -1);
        dest.writeString(this.sig);
        dest.writeSerializable(this.loginType);
    }

    /**
     * Leaves gender and followStatus null, unlike the Builder defaults, and reaches login type
     * DEFAULT through the constructor chain.
     */
    public User(long userId,
                String name,
                Uri avatar) {
        this(userId,
                name,
                avatar,
                null,
                0,
                0,
                0,
                null,
                0,
                null,
                0,
                null,
                false,
                0,
                IVipApi.VipType.DEFAULT.code);
    }

    private User(long userId,
                 String name,
                 Uri avatar,
                 String whatsup,
                 int followerCount,
                 int followingCount,
                 int blackListCount,
                 Gender gender,
                 long birthday,
                 FollowStatus followStatus,
                 int followFolderCount,
                 String sig,
                 boolean isVip,
                 long vipExpire,
                 int vipType) {
        this(userId,
                name,
                avatar,
                whatsup,
                followerCount,
                followingCount,
                blackListCount,
                gender,
                birthday,
                followStatus,
                followFolderCount,
                sig,
                isVip,
                vipExpire,
                vipType,
                LoginType.DEFAULT);
    }

    /**
     * Every other non-parcel constructor ends here.
     */
    private User(long userId,
                 String name,
                 Uri avatar,
                 String whatsup,
                 int followerCount,
                 int followingCount,
                 int blackListCount,
                 Gender gender,
                 long birthday,
                 FollowStatus followStatus,
                 int followFolderCount,
                 String sig,
                 boolean isVip,
                 long vipExpire,
                 int vipType,
                 LoginType loginType) {
        // The avatar Uri is flattened to its string form for the wrapped user; a null avatar stays
        // null.
        this.user = new JalvitiaUser(userId,
                name,
                avatar == null ? null : avatar.toString());
        this.whatsup = whatsup;
        this.followerCount = followerCount;
        this.followingCount = followingCount;
        this.blackListCount = blackListCount;
        this.gender = gender;
        this.birthday = birthday;
        this.followFolderCount = followFolderCount;
        this.followStatus = followStatus;
        this.sig = sig;
        this.isVip = isVip;
        this.vipExpire = vipExpire;
        this.vipType = vipType;
        this.loginType = loginType;
    }

    /**
     * These setters change the instance in place, so every holder of the same User sees the
     * change.
     */
    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    /**
     * Copies only id, name and avatar. A null avatar becomes Uri.EMPTY, so the avatar string
     * stored on this path is never null.
     */
    public static User fromUser2(User2 user2) {
        Uri avatar = user2.getAvatar() == null ? Uri.EMPTY : Uri.parse(user2.getAvatar());

        return new User(user2.getId(), user2.getName(), avatar);
    }

    protected User(Parcel in) {
        this.user = in.readParcelable(JalvitiaUser.class.getClassLoader());
        this.whatsup = in.readString();
        this.followerCount = in.readInt();
        this.followingCount = in.readInt();
        this.followFolderCount = in.readInt();
        this.blackListCount = in.readInt();
        int tmpGender = in.readInt();
        // An ordinal outside Gender.values() would throw ArrayIndexOutOfBoundsException;
        // followStatus below uses the same -1-for-null scheme.
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.birthday = in.readLong();
        int tmpFollowStatus = in.readInt();
        this.followStatus = tmpFollowStatus == -1 ? null : FollowStatus.values()[tmpFollowStatus];
        this.sig = in.readString();
        this.loginType = (LoginType) in.readSerializable();
    }

    public void setWhatsup(String whatsup) {
        this.whatsup = whatsup;
    }

    /**
     * Required by Parcelable; rebuilds each instance through the Parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
