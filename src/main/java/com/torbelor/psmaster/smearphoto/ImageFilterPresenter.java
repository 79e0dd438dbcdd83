/*
 * Runs the filter preview screen. setFilter loads the target's bitmap, runs the chosen filter on
 * it off the main thread, and keeps each result in filterCaches keyed by type, so picking a type
 * again shows its cached bitmap at once. apply saves the current type's result back into the
 * target and closes the view, or only closes it when the type is ORIGIN. Both build RxJava chains
 * that work on the io scheduler and report to the view on the main thread, and every subscription
 * goes into one CompositeSubscription that unsubscribe cancels. attachView must come before start,
 * setFilter or apply, since each of them calls the view.
 */
package com.torbelor.psmaster.smearphoto;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.imagefilter.ImageFilterImpl;
import com.torbelor.model.ps.imagefilter.ImageFilterType;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ImageFilterPresenter implements ImageFilterContract.Presenter {
    /**
     * Emits the target that results are loaded from and saved into; it is subscribed afresh by
     * every loadFilteredCache chain and every apply.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable;
    private final ImageFilterImpl imageFilter;
    /**
     * Type most recently passed to setFilter; null until start or the first setFilter call.
     */
    private ImageFilterType filterType;
    /**
     * Filtered bitmaps by type, written only in setFilter's success callback, which runs on the
     * main thread; at most one entry per type is kept, hence the initial capacity.
     */
    private final Map<ImageFilterType, BitmapCacheFileTarget.BitmapCache> filterCaches = new HashMap<>(ImageFilterType.values().length);
    /**
     * Collects every load and save started here so that unsubscribe can cancel them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ImageFilterContract.View<BitmapCacheFileTarget.BitmapCache> view;

    public ImageFilterPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable, ImageFilterImpl imageFilter) {
        this.targetObservable = targetObservable;
        this.imageFilter = imageFilter;
    }

    @Override
    public void apply() {
        // ORIGIN's result is the target's own unfiltered bitmap, so nothing is saved and the view
        // just closes.
        if (filterType == ImageFilterType.ORIGIN) {
            view.closeView();
        } else {
            view.showLoading(false);

            // The loading indicator is hidden and the view closed from onNext, once for each item
            // target.save emits; failures in loading, filtering or saving all reach the error
            // callback instead.
            Subscription subscription = targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
                @Override
                public Observable<Void> call(final ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                    // Saves the result that setFilter() cached for the current type, loading it
                    // first if it is not cached yet. It is read when the target arrives, not when
                    // apply() is called.
                    final ImageFilterType type = filterType;
                    BitmapCacheFileTarget.BitmapCache cache = filterCaches.get(type);
                    if (cache != null) {
                        return target.save(cache);
                    }
                    // This branch runs on a cache miss, for example when apply is pressed before
                    // setFilter's load has finished: the filter runs again here rather than
                    // waiting for that load, and this result is not stored in filterCaches.
                    return loadFilteredCache(type).flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(BitmapCacheFileTarget.BitmapCache loaded) {
                            return target.save(loaded);
                        }
                    });
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            view.hideLoading();
                            view.closeView();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                            view.hideLoading();
                            view.showToast(throwable.getMessage());
                            Logger.t("ImageFilterPresenter").e(throwable, "Apply paste board");
                        }
                    });
            // Tracked so that unsubscribe also cancels a save that is still running.
            subscriptions.add(subscription);

        }
    }

    /**
     * Only builds the chain: load and applyFilter are called later, when targetObservable emits
     * after the caller subscribes, so the caller chooses the scheduler. Each case except ORIGIN
     * loads the target's bitmap and passes it through imageFilter.applyFilter with that same type.
     */
    private Observable<BitmapCacheFileTarget.BitmapCache> loadFilteredCache(final ImageFilterType type) {
        switch (type) {
            case GREEN_MULTIPLY:
                return targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.load();
                    }
                })
                        .flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                            @Override
                            public Observable<BitmapCacheFileTarget.BitmapCache> call(BitmapCacheFileTarget.BitmapCache cache) {
                                return imageFilter.applyFilter(cache, ImageFilterType.GREEN_MULTIPLY);
                            }
                        });
            // No filter: the loaded bitmap is emitted unchanged, which is what start shows first.
            case ORIGIN:
                return targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.load();
                    }
                });
            case TIME_FLIES:
                return targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.load();
                    }
                })
                        .flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                            @Override
                            public Observable<BitmapCacheFileTarget.BitmapCache> call(BitmapCacheFileTarget.BitmapCache cache) {
                                return imageFilter.applyFilter(cache, ImageFilterType.TIME_FLIES);
                            }
                        });
            case THREE_D:
                return targetObservable.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.load();
                    }
                })
                        .flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                            @Override
                            public Observable<BitmapCacheFileTarget.BitmapCache> call(BitmapCacheFileTarget.BitmapCache cache) {
                                return imageFilter.applyFilter(cache, ImageFilterType.THREE_D);
                            }
                        });
            // A type with no case fails here at once, before any chain exists; a null type already
            // fails in the switch with a NullPointerException.
            default:
                throw new IllegalStateException("Unknown ImageFilterType.");
        }
    }


    /**
     * Shows the bitmap for type, taken from filterCaches when present, or otherwise loaded,
     * filtered on the io scheduler, then cached and shown.
     */
    @Override
    public void setFilter(final ImageFilterType type) {
        // Picking the current filter again is ignored once its result is cached. On the first call
        // filterType is still null, so any type passes.
        if (filterType == type && filterCaches.get(type) != null) {
            return;
        }

        // Set before the load starts, so apply uses the new type even while its bitmap is still
        // loading.
        filterType = type;
        BitmapCacheFileTarget.BitmapCache cache = filterCaches.get(type);
        // A cache hit is shown at once, with no loading indicator and no new subscription.
        if (cache != null) {
            view.showFilter(cache, type);
        } else {
            view.showLoading(false);
            // Two quick calls with different uncached types run two loads; each result is cached
            // under its own type and shown when it arrives, so whichever finishes last stays on
            // screen.
            Subscription subscription = loadFilteredCache(type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                        @Override
                        public void call(BitmapCacheFileTarget.BitmapCache cache) {
                            // Caching here makes a later setFilter with the same type take the
                            // early return.
                            filterCaches.put(type, cache);
                            view.hideLoading();
                            view.showFilter(cache, type);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                            // Nothing is cached on failure, so choosing the same type again
                            // retries the load.
                            view.hideLoading();
                            Logger.t("ImageFilterPresenter").e(throwable, "Change filter.");
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    @Override
    public void attachView(ImageFilterContract.View<BitmapCacheFileTarget.BitmapCache> view) {
        this.view = view;
    }

    /**
     * Runs after attachView; the first preview goes through the ORIGIN case and is cached like any
     * other type.
     */
    @Override
    public void start() {
        // Default is origin.
        setFilter(ImageFilterType.ORIGIN);
    }

    @Override
    public void unsubscribe() {
        // Cancels the pending filter loads and saves in the composite. Once unsubscribed, a
        // CompositeSubscription also cancels anything added to it later.
        subscriptions.unsubscribe();
    }
}
