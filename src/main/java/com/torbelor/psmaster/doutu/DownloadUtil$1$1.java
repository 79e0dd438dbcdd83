package com.torbelor.psmaster.doutu;

class DownloadUtil$1$1 implements Runnable {
    final DownloadUtil$1 this$0;

    DownloadUtil$1$1(DownloadUtil$1 this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void run() {
        // Fields are read when the runnable runs, so several posts can report the same latest
        // counts. Done is true only when bytesRead equals contentLength, which never happens for
        // an unknown length of -1.
        ProgressListener listener = this$0.listener;
        long bytesRead = this$0.bytesRead;
        long contentLength = this$0.contentLength;
        listener.onProgress(bytesRead, contentLength, bytesRead == contentLength);
    }
}
