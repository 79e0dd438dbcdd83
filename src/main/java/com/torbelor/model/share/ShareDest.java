package com.torbelor.model.share;

/**
 * 分享的目的地
 */
public enum ShareDest {
    // 微信好友
    WECHAT,
    // 微信朋友圈
    MOMENTS,
    // QQ 好友
    QQ,
    // QQ 空间
    QZONE
}
