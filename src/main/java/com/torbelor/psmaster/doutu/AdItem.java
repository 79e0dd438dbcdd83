/*
 * Data holder for one ad entry read from JSON: each field names its JSON key through
 * SerializedName, and only adsType can be changed after reading. Fields missing from the JSON keep
 * their default of 0 or null.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

@NotProguard
public class AdItem {
    /**
     * There are no constructors or field initializers, so values come only from deserialization
     * and, for adsType, from setAdsType.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("gdt_id")
    private String gdtId;
    @SerializedName("owner")
    private String owner;
    @SerializedName("desc")
    private String desc;
    @SerializedName("logo")
    private String logo;
    @SerializedName("pic")
    private String pic;
    @SerializedName("deco1")
    private String deco1;
    @SerializedName("deco2")
    private String deco2;
    @SerializedName("deco")
    private String deco;
    @SerializedName("ads_type")
    private int adsType;
    @SerializedName("idx")
    private int insertPlace; // 插入几张图之后
    @SerializedName("pos")
    private int posType;
    @SerializedName("url")
    private String adUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("dl_apk")
    private String downloadUrl;
    /**
     * Holds the MD5 string given next to dl_apk; nothing in this class checks a download against
     * it.
     */
    @SerializedName("dl_md5")
    private String downloadMD5;
    @SerializedName("baidu_id")
    private String baiduId;
    /**
     * up_time and down_time are stored as raw longs; this class applies no unit or conversion to
     * them.
     */
    @SerializedName("up_time")
    private long upTime;
    @SerializedName("down_time")
    private long downTime;
    /**
     * The quota is only stored; nothing in this class counts against it.
     */
    @SerializedName("daily_quota")
    private int dailyQuota;
    @SerializedName("dl_desc")
    private String downloadDesc;
    @SerializedName("app_bag")
    private String downloadPackageName;

    /**
     * Five int codes, 0 through 4, with 0 named TYPE_NO; setAdsType accepts any int, so nothing
     * here ties adsType to these values.
     */
    public static final int TYPE_NO = 0;
    public static final int TYPE_SDK = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_CUSTOM_DOWNLOAD = 3;
    public static final int TYPE_RENREN = 4;



    public String getGdtId() {
        return gdtId;
    }

    public String getOwner() {
        return owner;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPic() {
        return pic;
    }

    public String getDeco1() {
        return deco1;
    }

    public String getDeco2() {
        return deco2;
    }

    public String getDeco() {
        return deco;
    }

    public int getAdsType() {
        return adsType;
    }

    /**
     * The only setter in this class, letting an ad's type be overridden after it has been read.
     */
    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public int getId() {
        return id;
    }

    public int getInsertPlace() {
        return insertPlace;
    }

    public int getPosType() {
        return posType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBaiduId() {
        return baiduId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadMD5() {
        return downloadMD5;
    }

    public long getDownTime() {
        return downTime;
    }

    public long getUpTime() {
        return upTime;
    }

    public int getDailyQuota() {
        return dailyQuota;
    }

    public String getDownloadDesc() {
        return downloadDesc;
    }

    public String getDownloadPackageName() {
        return downloadPackageName;
    }
}
