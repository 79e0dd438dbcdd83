package com.torbelor.psmaster.doutu;

import java.io.IOException;

/** 监听进度事件 */
public interface ProgressListener {
    /**
     * Reports bytesRead against contentLength, and done marks the final report.
     */
    void onProgress(long bytesRead, long contentLength, boolean done);

    /**
     * Reports a failed download that was not cancelled; no done report follows.
     */
    void onFailure(IOException e);
}
