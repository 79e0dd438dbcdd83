/*
 * Layout kinds for topic list rows, each with a numeric code that getEnum maps back to a constant.
 */
package com.torbelor.psmaster.doutu;

enum TopicViewType {
    TOP_TOPIC(0),
    BIG_TOPIC(101),
    BIG_FIGHT(102),
    SINGLE_TOPIC(201),
    SINGLE_FIGHT(202),
    SINGLE_EMOTION(203),
    THIRD_FIGHT_MODEL(301),
    THIRD_ZB_MODEL(302),
    FOUR_TOPIC(401),

    /**
     * Both small-ad constants share code 1001, and both big-ad constants share code 1002.
     */
    SMALL_AD_SDK(1001), // 小图广告(SDK)
    SMALL_AD_CUSTOM(1001), // 小图广告(自定义广告)
    BIG_AD_SDK(1002), // 大图广告(SDK)
    BIG_AD_CUSTOM(1002);// 大图广告(自定义广告)

    public final int code;

    TopicViewType(int code) {
        this.code = code;
    }

    public static TopicViewType getEnum(int code) {
        switch (code) {
            case 0:
                return TOP_TOPIC;
            case 101:
                return BIG_TOPIC;
            case 102:
                return BIG_FIGHT;
            case 201:
                return SINGLE_TOPIC;
            case 202:
                return SINGLE_FIGHT;
            case 203:
                return SINGLE_EMOTION;
            case 301:
                return THIRD_FIGHT_MODEL;
            case 302:
                return THIRD_ZB_MODEL;
            case 401:
                return FOUR_TOPIC;
            // 1001 and 1002 map to the SDK constants, so getEnum never yields SMALL_AD_CUSTOM from
            // a code.
            case 1001:
                return SMALL_AD_SDK;
            case 1002:
                return BIG_AD_SDK;
            // Any unlisted code, such as 500, becomes BIG_AD_CUSTOM.
            default:
                return BIG_AD_CUSTOM;
        }
    }
}
