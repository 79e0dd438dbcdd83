// Stand-in for the QQ SDK's com.tencent.connect.share.QQShare (not served). Plain share
// stand-in: the keys and share types the app puts in the share Bundle (values of its own).
package com.tencent.connect.share;

public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "qqshare.key_type";
    public static final String SHARE_TO_QQ_TITLE = "qqshare.title";
    public static final String SHARE_TO_QQ_SUMMARY = "qqshare.summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "qqshare.target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "qqshare.image_url";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "qqshare.image_local_url";

    /** A web page with title, summary, link and picture. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    /** A picture only, from a local file. */
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 2;
}
