// Stand-in for the GDT ad SDK's com.qq.e.comm.util.Md5Util (not served). Working replacement:
// the app keys data with it, so encode gives the real MD5 digest of the UTF-8 bytes as 32
// lower-case hex digits (okio's ByteString computes both).
package com.qq.e.comm.util;

import okio.ByteString;

public class Md5Util {
    public static String encode(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }
}
