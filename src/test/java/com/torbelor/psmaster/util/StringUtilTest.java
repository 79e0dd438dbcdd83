package com.torbelor.psmaster.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {
    @Test
    public void chineseCharactersCountTwiceInNicknameLength() {
        // The profile screen wants at least 4, i.e. two Chinese characters.
        assertEquals(4, StringUtil.getByteLength("大师"));
        assertEquals(3, StringUtil.getByteLength("abc"));
        assertEquals(0, StringUtil.getByteLength(null));
    }

    @Test
    public void relativeTimeMovesThroughItsUnits() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", StringUtil.formatRelativeTime(now - 30 * 1000L));
        assertEquals("5分钟前", StringUtil.formatRelativeTime(now - 5 * 60 * 1000L));
        assertEquals("3天前", StringUtil.formatRelativeTime(now - 3 * 24 * 3600 * 1000L));
        assertEquals("1年前", StringUtil.formatRelativeTime(now - 400L * 24 * 3600 * 1000L));
    }
}
