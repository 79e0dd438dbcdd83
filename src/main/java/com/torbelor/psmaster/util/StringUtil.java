package com.torbelor.psmaster.util;

import com.torbelor.psmaster.doutu.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers.
 */
public class StringUtil {
    /**
     * Time before now in words, for a time in milliseconds; the doutu screens' wording.
     */
    public static String formatRelativeTime(long timeMillis) {
        return StringUtils.formatTimeAgo(timeMillis);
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
