package com.torbelor.psmaster.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers.
 */
public class StringUtil {
    /**
     * Time before now in words, for a time in milliseconds: 刚刚 within a minute, then minutes,
     * hours, days (under 30), months of 30 days (under 12) and years.
     */
    public static String formatRelativeTime(long timeMillis) {
        long span = System.currentTimeMillis() - timeMillis;
        // A time after now (clock skew) reads as now.
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        long minutes = span / (60 * 1000L);
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        long months = days / 30;
        if (months < 12) {
            return months + "月前";
        }
        return months / 12 + "年前";
    }

    /**
     * A time in milliseconds as local date and time, e.g. "2019-03-08 14:05".
     */
    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * Length counting each ASCII char as 1 and every other char (such as a Chinese character) as
     * 2; null counts as 0.
     */
    public static int getByteLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return length;
    }
}
