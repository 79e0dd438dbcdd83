/*
 * Topic kinds, each with a numeric code from 0 to 3 and a display name.
 */
package com.torbelor.psmaster.doutu;

public enum TopicTypeEnum {
    NULL(0, "空"),
    FIGHT(1, "斗图帖"),
    REQUEST(2, "求图贴"),
    DISCUSS(3, "讨论贴");

    public final int code;

    public final String name;

    TopicTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static TopicTypeEnum getType(int code) {
        return TopicTypeEnum.FIGHT;
    }
}
