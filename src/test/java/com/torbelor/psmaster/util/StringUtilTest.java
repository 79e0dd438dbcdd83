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
}
