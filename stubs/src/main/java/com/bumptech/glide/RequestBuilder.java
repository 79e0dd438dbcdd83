// Stand-in for Glide's com.bumptech.glide.RequestBuilder (not served). Working replacement: into
// shows the placeholder, decodes the file, path or http(s)/content/file URL off the main thread
// (sampled down to the view's or the screen's size) and shows the bitmap, or the error drawable
// when it cannot be read. A later request into the same view wins over an earlier one.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okio.Okio;

/**
 * Each into shows the placeholder, decodes the model on one of two daemon threads and posts the
 * bitmap, or the error drawable, back to the view if no later request has taken it; unlike Glide,
 * there is no memory or disk cache, so every bind reads and decodes the source again.
 */
public class RequestBuilder<TranscodeType> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request into each view; touched on the main thread only. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context;
    }

    /**
     * This overload is package-private here, while Glide's load(File) is public; other callers
     * reach it through RequestManager.load(File).
     */
    RequestBuilder<TranscodeType> load(File file) {
        this.model = file;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String pathOrUrl) {
        this.model = pathOrUrl;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        // Replaces the options held so far, where Glide's apply merges the given options into
        // them.
        this.options = options;
        return this;
    }

    /** Must be called on the main thread, like any view call. */
    public void into(final ImageView view) {
        // Unlike Glide, which throws when into is called off the main thread, nothing here checks
        // the calling thread.
        final Object request = new Object();
        CURRENT.put(view, request);
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        } else {
            view.setImageDrawable(null);
        }

        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        final int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        final int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        final Object source = model;
        final int errorId = options.getErrorId();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(source, width, height);
            } catch (IOException | RuntimeException e) {
                // An unreadable source shows the error drawable below.
            }
            final Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CURRENT.get(view) != request) {
                    return;
                }
                CURRENT.remove(view);
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (errorId != 0) {
                    view.setImageResource(errorId);
                }
            });
        });
    }

    private Bitmap decode(Object source, int width, int height) throws IOException {
        if (source == null) {
            return null;
        }
        byte[] data;
        if (source instanceof File) {
            data = readFile((File) source);
        } else {
            String text = source.toString();
            Uri uri = Uri.parse(text);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                data = fetch(text);
            } else if ("content".equalsIgnoreCase(scheme)) {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    data = in == null ? null : readAll(in);
                }
            } else if ("file".equalsIgnoreCase(scheme)) {
                data = readFile(new File(uri.getPath()));
            } else {
                data = readFile(new File(text));
            }
        }
        if (data == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height);
        return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
    }

    /** The largest power of two that keeps the image at least as large as the target. */
    private static int sampleSize(int imageWidth, int imageHeight, int width, int height) {
        int sample = 1;
        while (imageWidth / (sample * 2) >= width && imageHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return Okio.buffer(Okio.source(in)).readByteArray();
    }
}
