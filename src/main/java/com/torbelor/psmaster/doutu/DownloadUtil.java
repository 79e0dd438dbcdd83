package com.torbelor.psmaster.doutu;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadUtil {
    /**
     * Set by the response callback on an IOException.
     */
    boolean failed;

    private Call call;
    boolean downloading;

    public void download(String url, final String path, final ProgressListener listener) {
        downloading = true;
        Request request = new Request.Builder().url(url).build();
        // A new OkHttpClient is created for every download.
        OkHttpClient client = new OkHttpClient();
        call = client.newCall(request);
        call.enqueue(new DownloadUtil$1(this, path, listener));
    }

    public void cancel() {
        // Cancels only while downloading; that flag is cleared only after a complete write and
        // rename.
        if(call != null && downloading) {
            call.cancel();
        }
    }

}
