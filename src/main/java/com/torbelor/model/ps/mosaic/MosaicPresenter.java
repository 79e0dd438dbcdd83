/*
 * Drives the mosaic screen. start loads the first bitmap from the targets observable, builds a
 * mosaic copy on the io scheduler and hands both bitmaps to the view on the main thread. Touch
 * events build strokes kept in paths, and undo and redo move the newest stroke between paths and
 * undonePaths. Each change repaints every kept stroke from scratch. save writes the view's canvas
 * bitmap back through the same target. Each Rx pipeline is registered with addSubscription.
 */
package com.torbelor.model.ps.mosaic;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.image.IBitmapMosaic;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MosaicPresenter extends BasePresenter<MosaicContract.View> implements MosaicContract.Presenter {
    /**
     * The source of the image target used for loading in start and fitToSize and for writing in
     * save.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targets;
    private JalvitiaSize scaledSize;
    /**
     * Set by onTouchDown and extended by onTouchMove and onTouchUp; removeCurrentPath drops it
     * from paths.
     */
    private MosaicContract.MosaicPath currentPath;
    private Bitmap sourceBitmap;
    private Bitmap mosaicBitmap;
    private final IBitmapMosaic bitmapMosaic;

    @Inject
    public MosaicPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targets,
                           IBitmapMosaic bitmapMosaic) {
        this.targets = targets;
        this.bitmapMosaic = bitmapMosaic;
    }

    private MosaicContract.PathSizeEnum pathSize = MosaicContract.PathSizeEnum.SIZE3;
    private MosaicContract.PathType pathType = MosaicContract.PathType.PEN;

    /**
     * Kept strokes, oldest first; this is also the drawing order.
     */
    private List<MosaicContract.MosaicPath> paths = new ArrayList<>();
    /**
     * Redo stack; the last element is redone first. Finishing a new stroke empties it.
     */
    private List<MosaicContract.MosaicPath> undonePaths = new ArrayList<>();

    private void updateButtons() {
        view.setUndoEnabled(paths.size() > 0);
        view.setRedoEnabled(undonePaths.size() > 0);
    }

    @Override
    public void removeCurrentPath() {
        // The removed stroke is not pushed to undonePaths, so redo cannot bring it back. If
        // currentPath is not in the list, the remove does nothing and the repaint still runs.
        paths.remove(currentPath);
        view.clearPaths();
        for (MosaicContract.MosaicPath path : paths) {
            view.drawPath(path);
        }
        view.redrawPaths();
        updateButtons();
    }

    @Override
    public void redo() {
        if (undonePaths.size() == 0) {
            return;
        }

        // Example: paths [A, B] and undo give paths [A] with undonePaths [B]; redo restores [A,
        // B].
        paths.add(undonePaths.remove(undonePaths.size() - 1));
        view.clearPaths();
        for (MosaicContract.MosaicPath path : paths) {
            view.drawPath(path);
        }
        view.redrawPaths();
        updateButtons();
    }

    @Override
    public void save() {
        // With no strokes there is nothing to write, so the screen closes at once.
        if (paths.size() == 0) {
            view.close();
            return;
        }

        view.showLoading(false);

        addSubscription(targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                // The canvas is read when the target is emitted, not when save is called.
                return target.save(view.getCanvasBitmap());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                       @Override
                       public void call(Void aVoid) {
                           view.hideLoading();
                           view.close();
                       }
                   },

                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the screen stays open so the user can retry.
                                view.hideLoading();
                                view.showError(throwable);
                            }
                        }));
    }

    @Override
    public void undo() {
        if (paths.size() == 0) {
            return;
        }

        // The newest stroke moves to the redo stack, then the remaining strokes are redrawn.
        MosaicContract.MosaicPath lastPath = paths.remove(paths.size() - 1);
        undonePaths.add(lastPath);
        view.clearPaths();
        for (MosaicContract.MosaicPath path : paths) {
            view.drawPath(path);
        }
        view.redrawPaths();
        updateButtons();
    }

    @Override
    public void fitToSize(final JalvitiaSize fitSize) {
        addSubscription(targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                return target.load();
            }
        })
                .map(new Func1<BitmapCacheFileTarget.BitmapCache, JalvitiaSize>() {
                    @Override
                    public JalvitiaSize call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        Bitmap bitmap = bitmapCache.getFirstBitmap();
                        JalvitiaSize originalSize = new JalvitiaSize(
                                bitmap.getWidth(),
                                bitmap.getHeight());
                        scaledSize = SizeUtil.scaleSize(originalSize, fitSize);
                        return scaledSize;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaSize>() {
                    @Override
                    public void call(JalvitiaSize jalvitiaSize) {
                        view.showImageSize(jalvitiaSize);
                    }
                },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.close();
                                view.showError(throwable);
                            }
                        }));
    }

    @Override
    public void setPathSize(MosaicContract.PathSizeEnum sizeEnum) {
        // The view is told only when the size actually changes.
        if (sizeEnum != pathSize) {
            pathSize = sizeEnum;
            view.setPathSize(sizeEnum);
        }
    }

    @Override
    public void setPathType(MosaicContract.PathType pathType) {
        if (this.pathType != pathType) {
            this.pathType = pathType;
            view.setPathType(this.pathType);
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        // The stroke captures the pen type, size and scale factor current at touch-down, so later
        // setting changes leave it as it is.
        this.currentPath = MosaicContract.MosaicPath.create(path,
                pathType,
                pathSize,
                view.getScaleFactor());
        // Added at once so the stroke appears while it is drawn. The undo buttons are refreshed
        // only at touch-up.
        paths.add(currentPath);
        view.drawPath(currentPath);
        view.redrawPaths();
    }

    @Override
    public void onTouchUp(float x, float y) {
        this.currentPath.getPath().lineTo(x, y);
        view.drawPath(currentPath);
        // Starting a new stroke ends the redo history.
        undonePaths.clear();
        updateButtons();
        view.redrawPaths();
    }

    @Override
    public void onTouchMove(float x, float y) {
        // Needs a prior onTouchDown, because currentPath is dereferenced directly.
        this.currentPath.getPath().lineTo(x, y);
        view.drawPath(currentPath);
        view.redrawPaths();
    }

    @Override
    public void start() {
        view.showLoading(false);
        // The initial pen size and type are pushed so the view matches the presenter's defaults
        // before any change.
        view.setPathSize(pathSize);
        view.setPathType(pathType);

        addSubscription(targets.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                return target.load();
            }
        }).flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<Bitmap[]>>() {
                    @Override
                    public Observable<Bitmap[]> call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        sourceBitmap = bitmapCache.getFirstBitmap();
                        // lengthUnit is width / 30 for widths above 30, and 1 otherwise. Examples:
                        // width 900 gives 30, width 45 gives 1 and width 20 gives 1. It is passed
                        // as the second argument of createMosaic.
                        int lengthUnit = sourceBitmap.getWidth();
                        if (lengthUnit > 30) {
                            lengthUnit = lengthUnit / 30;
                        } else {
                            lengthUnit = 1;
                        }

                        mosaicBitmap = bitmapMosaic.createMosaic(sourceBitmap, lengthUnit);

                        // Both bitmaps travel as one array: index 0 is the source and index 1 is
                        // the mosaic.
                        return Observable.just(new Bitmap[]{sourceBitmap, mosaicBitmap});
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap[]>() {
                    @Override
                    public void call(Bitmap[] bitmaps) {
                        view.hideLoading();
                        view.showBitmaps(bitmaps[0], bitmaps[1]);
                    }
                },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.hideLoading();
                                // Logs the failure under the MosaicPresenter tag before showing
                                // it.
                                Logger.t("MosaicPresenter").e(
                                        throwable, "");
                                view.showError(throwable);

                            }
                        }
                ));
    }
}
