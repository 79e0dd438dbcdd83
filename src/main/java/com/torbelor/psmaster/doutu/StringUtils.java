/*
 * Text helpers for a relative-time label of a past timestamp, a lowercase hex MD5 digest, topic
 * titles prefixed by icon image spans, and a case-insensitive keyword highlight. The title builder
 * shares five ImageSpan objects held in static fields, each created on first use.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.torbelor.psmaster.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {
    /**
     * Each unit comes from truncating division of the one before, so labels round down: 90 minutes
     * gives 1 hour, and 59 seconds stays just now. A month is 30 days and a year is 12 such
     * months, so 400 days gives 13 months and then 1 year. A future timestamp gets its own fixed
     * label.
     */
    public static String formatTimeAgo(long dateTimeMillis) {
        long nowMillis = System.currentTimeMillis();

        long timeSpan = nowMillis - dateTimeMillis;

        if (timeSpan < 0) {
            return "火星时间";
        }

        // 1分钟内是刚刚
        long seconds = timeSpan / 1000;

        if (seconds < 60) {
            return "刚刚";
        }

        // 1小时内是几分钟前
        long minutes = seconds / 60;

        if (minutes < 60) {
            return minutes + "分钟前";
        }

        // 24小时内是几小时前
        long hours = minutes / 60;

        if (hours < 24) {
            return hours + "小时前";
        }

        // 30天内是几天前
        long days = hours / 24;

        if (days < 30) {
            return days + "天前";
        }

        // 12月内是几月前
        long months = days / 30;

        if (months < 12) {
            return months + "月前";
        }

        // 12月外是多少年前
        long years = months / 12;

        return years + "年前";
    }

    /**
     * Hashes the bytes of s in the platform default charset. Each digest byte is masked to 0 to
     * 255 and left-padded to two hex digits, so byte 0x0a gives 0a, for 32 characters in total.
     * Returns an empty string if MD5 is unavailable.
     */
    public static final String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                while (temp.length() < 2) {
                    temp = "0" + temp;
                }
                sb.append(temp);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Created once from the first Context passed to buildTopicTitleWithSpans and reused by every
     * later call, including calls with other contexts.
     */
    private static ImageSpan topSpan;

    private static ImageSpan jingSpan;

    private static ImageSpan findSpan;

    private static ImageSpan discussSpan;

    private static ImageSpan fightSpan;

    /**
     * 构造帖子标题，在文字前加上精华和类型图标
     *
     * @param text
     *            要加到图标后的标题文字
     * @return 需要显示的标题内容
     */
    public static CharSequence buildTopicTitle(Context context, boolean isJing, String text, TopicTypeEnum type) {
        return buildTopicTitleWithSpans(context, isJing, false, text, type);
    }

    public static CharSequence buildTopicTitleWithSpans(Context context, boolean isJing, boolean isTop,
                                                        String text, TopicTypeEnum type) {
        if (topSpan == null) {
            topSpan = new CustomImageSpan(context, R.drawable.topic_top_icon);
        }
        if (jingSpan == null) {
            jingSpan = new CustomImageSpan(context, R.drawable.jing);
        }
        if (findSpan == null) {
            findSpan = new CustomImageSpan(context, R.drawable.topic_find_icon);
        }
        if (discussSpan == null) {
            discussSpan = new CustomImageSpan(context, R.drawable.topic_discuss_icon);
        }
        if (fightSpan == null) {
            fightSpan = new CustomImageSpan(context, R.drawable.topic_fight_icon);
        }

        // One placeholder character per icon: always one type icon, plus one for top and one for
        // jing. For example, top and jing with the title abc give HHHabc, with spans at 0, 1 and
        // 2.
        int count;
        if (isTop) {
            count = 2;
        }else{
            count = 1;
        }
        if (isJing) {
            count++;
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append("H");
        }
        builder.append(text);

        SpannableStringBuilder spanBuider = new SpannableStringBuilder(builder.toString());
        int index = 0;
        if (isTop) {
            spanBuider.setSpan(topSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index ++;
        }
        if (isJing) {
            spanBuider.setSpan(jingSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index ++;
        }
        // Any type other than REQUEST or DISCUSS gets the fight icon; type must be non-null, since
        // switching on null throws.
        ImageSpan span = fightSpan;
        switch (type) {
        case REQUEST:
            span = findSpan;
            break;
        case DISCUSS:
            span = discussSpan;
            break;
        }
        spanBuider.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuider;
    }

    /**
     * Only the first case-insensitive match is colored, and its end uses the key's own length.
     * SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end joins it. An empty key
     * matches at index 0 and gives an empty span.
     */
    public static CharSequence highlightKeyword(CharSequence text, String searchKey) {
        int highlightColor = Color.parseColor("#00b90d");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String upperCaseText = text.toString().toUpperCase();
        String upperCaseSearchKey = searchKey.toUpperCase();
        int startIndex = upperCaseText.indexOf(upperCaseSearchKey);
        if (startIndex != -1) {
            int endIndex = startIndex + searchKey.length();
            builder.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return builder;
    }
}
