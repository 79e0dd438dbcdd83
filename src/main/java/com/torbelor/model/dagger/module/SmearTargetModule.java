/*
 * Supplies, per activity scope, a lazily created bitmap-cache target over a file path fixed at
 * construction. The target is built from a FileTarget wrapped in a BitmapCacheFileTarget. It is
 * remembered in cachedTarget, so later subscriptions and later provide calls on the same module
 * reuse one instance. The smear photo filter binding maps the interface to its implementation and
 * feeds into the target.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.FileTarget;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.Provides;

import java.io.File;

import rx.Observable;
import rx.functions.Func0;

@dagger.Module
public class SmearTargetModule {
    private final String cachePath;
    /**
     * Lives as long as this module object; it is set on the first subscription and never cleared.
     */
    private ITarget<BitmapCache> cachedTarget;

    public SmearTargetModule(String cachePath) {
        this.cachePath = cachePath;
    }

    @ActivityScope
    @Provides
    Observable<ITarget<BitmapCache>> provideTarget(final FileManager fileManager, final ISmearPhotoFileFilter iSmearPhotoFileFilter) {
        // Once a target exists, it is handed out immediately without deferral.
        if (cachedTarget != null) {
            return Observable.just(cachedTarget);
        }

        // defer postpones building the target until subscription, so providing the Observable
        // costs no file work.
        return Observable.defer(new Func0<Observable<ITarget<BitmapCache>>>() {
            @Override
            public Observable<ITarget<BitmapCache>> call() {
                // Checked again inside defer because the target may have been built between
                // providing this Observable and subscribing to it. For example, two subscriptions
                // to the same Observable build the target once and then both get that one
                // instance.
                if (cachedTarget != null) {
                    return Observable.just(cachedTarget);
                }

                // The FileTarget gets the cache directory, the file manager and the filter; the
                // outer cache wrapper reuses the same file manager.
                cachedTarget = new BitmapCacheFileTarget(new FileTarget(new File(cachePath), fileManager,
                        iSmearPhotoFileFilter), fileManager);

                return Observable.just(cachedTarget);
            }
        });
    }

    @ActivityScope
    @Provides
    ISmearPhotoFileFilter provideSmearPhotoFileFilter(SmearPhotoFileFilterImpl filter) {
        // The implementation is returned unchanged under its interface type.
        return filter;
    }
}
