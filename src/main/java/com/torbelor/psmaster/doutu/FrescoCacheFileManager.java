/*
 * Gives a local File for an image URL. It takes the file from Fresco's main disk cache when one is
 * there; otherwise it fetches the encoded bytes through the Fresco pipeline and writes them to a
 * new .gif file under Globals.dataDir. observeCacheFile chains the steps: a deferred cache lookup
 * on the io scheduler, a download when the lookup yields null, then wrapping of the file with the
 * item id and URL. Fresco must be set up first, since both paths use its singletons.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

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
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FrescoCacheFileManager {
    /**
     * Application context, so the manager holds no reference to an Activity passed in by the
     * caller.
     */
    private final Context appContext;
    private final long itemId;
    private final String imageUrl;

    /**
     * Shared by every instance; it receives the data source callbacks of downloads, and the file
     * is written on its threads.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Uses -1 as the item id when none is given.
     */
    public FrescoCacheFileManager(Context context, String imageUrl) {
        this(context, -1, imageUrl);
    }

    public FrescoCacheFileManager(Context context, long itemId, String imageUrl) {
        appContext = context.getApplicationContext();

        this.itemId = itemId;
        this.imageUrl = imageUrl;
    }

    private Observable<File> cachedFileObservable() {
        // defer postpones the disk lookup until subscription, so it runs on the scheduler chosen
        // by subscribeOn rather than on the caller's thread; just may emit null here when nothing
        // is cached.
        return Observable.defer(new Func0<Observable<File>>() {
            @Override
            public Observable<File> call() {
                return Observable.just(lookupCachedFile(imageUrl));
            }
        });
    }

    private Observable<File> downloadFile() {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(final Subscriber<? super File> subscriber) {
                ImageRequest request = ImageRequest.fromUri(imageUrl);
                BaseDataSubscriber<CloseableReference<PooledByteBuffer>>
                        dataSubscriber = new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        subscriber.onError(new FileNotFoundException());
                    }

                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // Intermediate results are skipped; only the final result is written to
                        // disk.
                        if (!dataSource.isFinished()) {
                            return;
                        }

                        CloseableReference<PooledByteBuffer> imageReference =
                                dataSource.getResult();


                        if (imageReference != null) {
                            PooledByteBufferInputStream pooledByteBufferInputStream =
                                    new PooledByteBufferInputStream(imageReference.get());

                            // The file is fully written before onNext, so subscribers never
                            // receive a partial file; the finally block releases the stream and
                            // the pooled buffer even if the write throws.
                            try {
                                File imageFile = new File(Globals.dataDir + System.currentTimeMillis() +
                                        ".gif");
                                // On a fresh install the directory does not exist yet.
                                imageFile.getParentFile().mkdirs();

                                ArchiveUtils.writeStream(pooledByteBufferInputStream, imageFile);


                                subscriber.onNext(imageFile);
                                subscriber.onCompleted();
                            } finally {
                                Closeables.closeQuietly(pooledByteBufferInputStream);

                                CloseableReference.closeSafely(imageReference);
                            }
                        } else {
                            // A finished source with no result is reported the same way as a
                            // failed fetch, as FileNotFoundException.
                            subscriber.onError(new FileNotFoundException());
                        }
                    }
                };

                Fresco.getImagePipeline()
                        .fetchEncodedImage(request, appContext)
                        .subscribe(dataSubscriber, executor);
            }
        });
    }

    public Observable<FrescoCacheFile> observeCacheFile() {
        return cachedFileObservable()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File gifFile) {
                        // A cache hit is emitted at once; a miss (null) switches to the network
                        // download.
                        if (gifFile != null) {
                            return Observable.just(gifFile);
                        } else {
                            return downloadFile();
                        }
                    }
                })
                .map(new Func1<File, FrescoCacheFile>() {
                    @Override
                    public FrescoCacheFile call(File cacheFile) {
                        return new FrescoCacheFile(itemId, imageUrl, cacheFile);
                    }
                });
    }

    /**
     * Builds the encoded cache key Fresco uses for a plain request to this URL and asks the main
     * file cache for it, returning null when there is no entry. This is blocking disk access,
     * which is why it runs inside the io-scheduled observable.
     */
    public static File lookupCachedFile(String imageUrl) {
        ImageRequest request = ImageRequest.fromUri(imageUrl);

        CacheKey requestCacheKey =
                DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, null);

        BinaryResource binaryResource =
                ImagePipelineFactory.getInstance()
                        .getMainFileCache()
                        .getResource(requestCacheKey);

        // The cast expects the file-backed resource of Fresco's disk cache, whose File is the
        // cache entry on disk.
        return binaryResource != null
                ? ((FileBinaryResource) binaryResource).getFile()
                : null;
    }

    /**
     * Result of observeCacheFile, keeping the item id, URL and file together; only the file has a
     * getter.
     */
    public static class FrescoCacheFile {
        private final long id;
        private final String url;
        private final File file;

        public FrescoCacheFile(long id, String url, File file) {
            this.id = id;
            this.url = url;
            this.file = file;
        }

        public File getFile() {
            return file;
        }
    }
}
