package com.torbelor.model.share;

import com.torbelor.model.file.JalvitiaFile;

/**
 * 分享接口
 */
public interface IShare {
    /**
     * 分享文件
     * @param jalvitiaFile 分享的文件
     * @param destApp 分享到的目的地
     */
    void share(JalvitiaFile jalvitiaFile, ShareDest destApp);

    /**
     * 分享网页链接
     * @param sourcePageUrl 点击分享内容之后跳转的链接
     * @param title 标题
     * @param summary 描述
     * @param thumb 缩略图
     * @param destApp 分享到的目的地
     */
    void share(String sourcePageUrl, String title, String summary, String thumb, ShareDest destApp);
}
