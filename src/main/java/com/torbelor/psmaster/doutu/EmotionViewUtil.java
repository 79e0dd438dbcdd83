/*
 * Resolves an image URL to a local file and announces it on the default EventBus. postFrescoFile
 * asks getFrescoFile for a task. The task completes at once when Fresco's main disk cache already
 * holds the encoded image. Otherwise it fetches the encoded bytes, writes them to a new .gif under
 * Globals.dataDir on loadExecutor, and completes with that file. A failure, an empty result or a
 * cancellation completes the task with a null file, and postFrescoFile then posts an event with a
 * null file.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Closeables;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class EmotionViewUtil {
    /**
     * The one in-flight fetch shared by all callers; each new getFrescoFile call closes it,
     * abandoning the earlier caller's download.
     */
    private static DataSource<CloseableReference<PooledByteBuffer>> bufferSource;
    /**
     * Runs the subscriber callbacks, including the file write, off the calling thread; the cached
     * pool creates threads on demand and reuses idle ones.
     */
    private static final ExecutorService loadExecutor = Executors.newCachedThreadPool();

    public enum FileType {
        send,
        star,
        save,
        edit
    }

    /**
     * 获取 Fresco 的缓存图片
     *
     * @throws NoSuchFieldException 没有缓存时
     */
    public static File getCachedFile(String url) throws NoSuchFieldException {
        // The key is built from this exact URL, so a cache hit means an earlier fetch of the same
        // URL left its encoded bytes on disk.
        ImageRequest request = ImageRequest.fromUri(url);
        CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);
        BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(key);
        if (resource == null) {
            throw new NoSuchFieldException();
        }
        File localFile = ((FileBinaryResource) resource).getFile();
        return localFile;
    }

    private static Task<FrescoOutFile> getFrescoFile(final Context context, final String url, final FileType fileType) {
        if (bufferSource != null) {
            bufferSource.close();
        }
        // Completed from one of four places: the cache hit below, or the failure, cancellation or
        // finished-result callback.
        final Task.TaskCompletionSource taskCompletionSource = Task.create();

        try {
            File localFile = getCachedFile(url);
            taskCompletionSource.setResult(new FrescoOutFile(fileType, localFile, url));
        } catch (NoSuchFieldException e) {
            ImageRequest request = ImageRequest.fromUri(url);

            // 产生数据源
            bufferSource = Fresco.getImagePipeline().fetchEncodedImage(request, context);
            // 设置监听器
            BaseDataSubscriber<CloseableReference<PooledByteBuffer>> subscriber =
                    new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                        @Override
                        protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                            taskCompletionSource.setResult(new FrescoOutFile(fileType, null, url));
                        }

                        // Uses trySetResult because in Bolts setResult throws when the task is
                        // already complete, while trySetResult just returns false.
                        @Override
                        public void onCancellation(DataSource<CloseableReference<PooledByteBuffer>> source) {
                            // A source closed by a newer request still completes, with a null file.
                            taskCompletionSource.trySetResult(new FrescoOutFile(fileType, null, url));
                        }

                        @Override
                        protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                            // Intermediate results are ignored, so a response that arrives in
                            // stages is written to disk only once, when it is final.
                            if (source.isFinished()) {
                                final CloseableReference<PooledByteBuffer>
                                        ref = source.getResult();
                                if (ref != null) {
                                    PooledByteBufferInputStream
                                            is = new PooledByteBufferInputStream(ref.get());
                                    try {
                                        // The name comes from the current time in milliseconds, so
                                        // every fetch of the same URL creates another file instead
                                        // of reusing one.
                                        File file = new File(Globals.dataDir +
                                                System.currentTimeMillis() + ".gif");
                                        // On a fresh install the directory does not exist yet.
                                        file.getParentFile().mkdirs();

                                        ArchiveUtils.writeStream(is, file);

                                        taskCompletionSource.setResult(new FrescoOutFile(fileType, file, url));
                                    } finally {
                                        Closeables.closeQuietly(is);
                                        CloseableReference.closeSafely(ref);
                                    }
                                } else {
                                    taskCompletionSource.setResult(new FrescoOutFile(fileType, null, url));
                                }
                            }
                        }
                    };

            bufferSource.subscribe(subscriber, loadExecutor);
        }
        return taskCompletionSource.getTask();
    }

    public static void postFrescoFile(final Context context, final String url, final FileType fileType) {
        // continueWith runs whether the task succeeded, failed or was cancelled; getResult is null
        // in the last two cases, which the else branch turns into a null-file event.
        getFrescoFile(context, url, fileType).continueWith(new Continuation<FrescoOutFile, Object>() {
            public Object then(Task<FrescoOutFile> task) throws Exception {
                FrescoOutFile frescoOutFile = task.getResult();
                if (frescoOutFile != null) {
                    EventBus.getDefault().post(frescoOutFile);
                } else {
                    EventBus.getDefault().post(new FrescoOutFile(fileType, null, url));
                }
                return null;
            }
        });
    }

    /**
     * The posted event; localFile is null when the image was neither cached nor downloaded, and
     * type echoes the caller's FileType.
     */
    public static class FrescoOutFile {
        private final FileType type;
        private final File localFile;
        private final String url;

        public FrescoOutFile(FileType type, File localFile, String url) {
            this.type = type;
            this.localFile = localFile;
            this.url = url;
        }

        public FileType getType() {
            return type;
        }

        public File getLocalFile() {
            return localFile;
        }
    }

}
