/*
 * Gson maps the user info response onto these public fields, and getUser converts them into a User
 * through User.Builder. Fields without @SerializedName match JSON keys of the same name under
 * Gson's default naming.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

@NotProguard
public class UserInfoRjo extends RtNetworkEvent {
    @SerializedName("id")
    public long userId;
    /**
     * 昵称
     */
    public String name;
    /**
     * 标签
     */
    public String whatsup;
    public String avatar;
    /**
     * 粉丝数
     */
    @SerializedName("followers_count")
    public int follower;
    /**
     * 新增粉丝数
     */
    @SerializedName("new_followers_count")
    public int newFollower;
    /**
     * 关注数
     */
    @SerializedName("followees_count")
    public int following;
    /**
     * 关注夹子数
     */
    @SerializedName("follow_folder_count")
    public int followFolder;
    /**
     * 黑名单数
     */
    @SerializedName("blocked_user_count")
    public int blackList;
    /**
     * 性别
     * 0 ⇒ 女
     * 1 ⇒ 男
     */
    public int gender;
    /**
     * 生日
     */
    public long birthday;
    /**
     * 关注关系
     */
    public int relation;
    /**
     * 个性签名
     */
    public String sig;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 国家码
     */
    @SerializedName("country_number")
    public String countryNumber;

    @SerializedName("is_vip")
    public boolean isVip;
    @SerializedName("vip_type")
    public int vipType;
    /**
     * Vip 到期时间戳
     */
    @SerializedName("vip_expire")
    public long vipExpire;

    /**
     * whatsup goes to setSignature and sig goes to setWhatsupText; through the Builder's crossing,
     * each lands in the User field of the same name. gender runs through Gender.getGender, so
     * values other than 0 and 1 become UNKNOWN. newFollower, mobile and countryNumber are not
     * carried over, and login type stays DEFAULT.
     */
    public User getUser() {
        return new User.Builder()
                .setName(name)
                .setSignature(whatsup)
                .setAvatar(avatar == null ? null : Uri.parse(avatar))
                .setFollowerCount(follower)
                .setFollowingCount(following)
                .setFollowFolderCount(followFolder)
                .setBlackListCount(blackList)
                .setUserId(userId)
                .setGender(User.Gender.getGender(gender))
                .setBirthday(birthday)
                .setFollowStatus(FollowStatus.parseCode(relation))
                .setWhatsupText(sig)
                .setVip(isVip)
                .setVipExpire(vipExpire)
                .setVipType(vipType)
                .build();
    }
}
