package com.torbelor.psmaster.doutu;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadUtil$1 implements Callback {
    final DownloadUtil this$0;
    final String path;
    final ProgressListener listener;
    long bytesRead;
    long contentLength;

    DownloadUtil$1(DownloadUtil downloadUtil, String path, ProgressListener listener) {
        this.this$0 = downloadUtil;
        this.path = path;
        this.listener = listener;
        this.bytesRead = 0L;
        this.contentLength = 0L;
    }

    /**
     * Network failures leave failed and downloading unchanged.
     */
    @Override
	public void onFailure(Call call, IOException e) {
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
                this.this$0.failed = true;
                return;
            }
            is = response.body().byteStream();
            this.contentLength = response.body().contentLength();
            // Writes to path + "_tmp" so the target path appears only after the whole body has
            // been written.
            tmpFile = new File(this.path + "_tmp");
            fos = new FileOutputStream(tmpFile);
            // One runnable is reused; a progress post is made for each read of up to 4096 bytes.
            Runnable runnable = new DownloadUtil$1$1(this);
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
            this.this$0.downloading = false;
            // The finally block still runs after this return and closes both streams.
            return;
        } catch (IOException e) {
            // The flag lets the finally block delete the partial temp file.
            this.this$0.failed = true;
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
                if (this.this$0.failed && tmpFile != null && tmpFile.exists()) {
                    tmpFile.delete();
                }
            } catch (IOException e) {
            }

        }

    }
}
