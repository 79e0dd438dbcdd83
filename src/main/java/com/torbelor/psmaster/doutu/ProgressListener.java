package com.torbelor.psmaster.doutu;

/** 监听进度事件 */
public interface ProgressListener {
    /**
     * Reports bytesRead against contentLength, and done marks the final report.
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
