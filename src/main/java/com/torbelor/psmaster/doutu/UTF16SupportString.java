/*
 * Splits a string into Unicode code points, keeping each one's value and its [start, end) char
 * range in the original string. Callers can then cut or measure text by code point without
 * splitting a surrogate pair. Null or empty input yields zero code points.
 */
package com.torbelor.psmaster.doutu;

import android.text.TextUtils;

/**
 * 支持 UTF-16 的字符串
 */
public class UTF16SupportString {
    private final int[] codePoints;
    /**
     * 对于第 i 个 UTF-16 字符，其 Unicode 编码值为 codePoints[i]，
     * 且 codePoints[i].charAt(0) == s.charAt(ranges[i][0])，
     * codePoints[i].charAt(codePoints[i].length() - 1) == s.charAt(ranges[i][1] - 1)
     */
    private final int[][] ranges;

    public UTF16SupportString(String s) {
        if (TextUtils.isEmpty(s)) {
            codePoints = new int[0];
            ranges = new int[0][2];
            return;
        }

        final char[] sChars = s.toCharArray();
        codePoints = new int[s.codePointCount(0, sChars.length)];
        ranges = new int[codePoints.length][2];
        int totalUniChars = 0;
        int index = 0;

        // 仅 UIChar 增量时将该 UIChar 的信息保存下来
        for (int i = 0; i <= sChars.length; i++) {
            // The count rises as soon as i passes the first unit of a code point, because an
            // unpaired high surrogate counts as one. For "a" followed by a surrogate pair it rises
            // at i=1, giving [0,1], and at i=2, giving [1,3].
            int newTotalUniChars = s.codePointCount(0, i);

            // 本次循环读取到一个 UIChar
            if (newTotalUniChars != totalUniChars) {
                totalUniChars = newTotalUniChars;
                int lastChar = s.codePointAt(i - 1);
                ranges[index][0] = i - 1;
                ranges[index][1] = lastChar <= 0xFFFF ? i : i + 1;
                codePoints[index] = lastChar;
                index++;
            }
        }
    }

    public int codePointCount() {
        return codePoints.length;
    }

    public int[] getRange(int codePointIndex) {
        // Returns the stored array itself, so writing to it changes later lookups.
        return ranges[codePointIndex];
    }

    public String codePointToString(int codePointIndex) {
        return new String(Character.toChars(codePoints[codePointIndex]));
    }

}
