/*
 * Kinds of content origin. Gson reads and writes each constant as the strings 0 to 6 rather than
 * its name. toString returns the display label, so use name() where the identifier is needed.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;

/**
 * 内容来源类型
 */
public enum SourceType {
    @SerializedName("0")
    TOPIC("帖子"),
    @SerializedName("1")
    COMMENT("帖子回复"),
    @SerializedName("2")
    FOLDER("表情包"),
    @SerializedName("3")
    CATEGORY("分类"),
    @SerializedName("4")
    CHAT("聊天"),
    @SerializedName("5")
    NEW("新图"),
    @SerializedName("6")
    UNKNOWN("未知");

    private final String text;

    SourceType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
