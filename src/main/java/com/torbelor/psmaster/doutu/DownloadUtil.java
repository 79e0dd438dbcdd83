package com.torbelor.psmaster.doutu;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
        call.enqueue(new SaveToFileCallback(this, path, listener));
    }

    public void cancel() {
        // Cancels only while downloading; that flag is cleared only after a complete write and
        // rename.
        if(call != null && downloading) {
            call.cancel();
        }
    }

    static class SaveToFileCallback implements Callback {
        final DownloadUtil util;
        final String path;
        final ProgressListener listener;
        long bytesRead;
        long contentLength;

        SaveToFileCallback(DownloadUtil downloadUtil, String path, ProgressListener listener) {
            this.util = downloadUtil;
            this.path = path;
            this.listener = listener;
            this.bytesRead = 0L;
            this.contentLength = 0L;
        }

        /**
         * A network failure or timeout marks the download failed; downloading stays set, as on the
         * response's failures. Unless the call was cancelled, the listener is told on the main
         * thread.
         */
        @Override
        public void onFailure(Call call, final IOException e) {
            this.util.failed = true;
            if (!call.isCanceled()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(e);
                    }
                });
            }
        }

        /** Writes the body to a temporary file and renames it to the target path once complete. */
        @Override
        public void onResponse(Call call, Response response) throws IOException {
            InputStream is = null;
            byte[] buf = new byte[4096];
            File tmpFile = null;
            FileOutputStream fos = null;

            try {
                // An error status such as 404 is a failure; its body is not saved.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                is = response.body().byteStream();
                this.contentLength = response.body().contentLength();
                // Writes to path + "_tmp" so the target path appears only after the whole body has
                // been written.
                tmpFile = new File(this.path + "_tmp");
                fos = new FileOutputStream(tmpFile);
                // One runnable is reused; a progress post is made for each read of up to 4096 bytes.
                Runnable runnable = new ProgressReport(this);
                Handler mainHandler = new Handler(Looper.getMainLooper());
                int len;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    this.bytesRead += len;
                    mainHandler.post(runnable);
                }

                fos.flush();
                // The rename happens only after every chunk is written and flushed.
                tmpFile.renameTo(new File(this.path));
                this.util.downloading = false;
                mainHandler.post(runnable);
                // The finally block still runs after this return and closes both streams.
                return;
            } catch (IOException e) {
                // The flag lets the finally block delete the partial temp file.
                onFailure(call, e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }

                try {
                    if (fos != null) {
                        fos.close();
                    }

                    // The temp file is removed only on failure; on success it has already been
                    // renamed.
                    if (this.util.failed && tmpFile != null && tmpFile.exists()) {
                        tmpFile.delete();
                    }
                } catch (IOException e) {
                }

            }

        }

        static class ProgressReport implements Runnable {
            final SaveToFileCallback callback;

            ProgressReport(SaveToFileCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // Fields are read when the runnable runs, so several posts can report the same latest
                // counts. Done is true only when bytesRead equals contentLength, which never happens for
                // an unknown length of -1, and the file has been renamed into place.
                ProgressListener listener = callback.listener;
                long bytesRead = callback.bytesRead;
                long contentLength = callback.contentLength;
                listener.onProgress(bytesRead, contentLength,
                        bytesRead == contentLength && !callback.util.downloading);
            }
        }
    }
}
