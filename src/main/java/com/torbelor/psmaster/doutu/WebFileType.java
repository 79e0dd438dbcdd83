/*
 * Direction of a web file transfer: upload or download.
 */
package com.torbelor.psmaster.doutu;

public enum WebFileType {
    /**
     * 上传
     */
    UPLOAD,
    /**
     * 下载
     */
    DOWNLOAD;
}
