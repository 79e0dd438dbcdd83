/*
 * Drives the pen editing screen. It loads the first bitmap from the injected target source and
 * shows it, and turns touch events into PenPath strokes. It keeps undo and redo stacks and redraws
 * the view from the undo list after each change. On save it writes the view's bitmap back through
 * the target. Each Rx chain is subscribed on the io scheduler, delivers on the main thread and is
 * registered with addSubscription. onTouchMove and onTouchUp extend currentPath, so both need an
 * earlier onTouchDown.
 */
package com.torbelor.model.ps.pen;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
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

public class PenPresenter extends BasePresenter<PenContract.View> implements PenContract.Presenter {
    /**
     * start, save and updateSize each subscribe to this again and work on every target it emits.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetSource;
    /**
     * The stroke being drawn, set at touch-down. discardCurrentPath also removes this one.
     */
    private PenContract.PenPath currentPath;
    private PenContract.PathSizeEnum pathSize = PenContract.PathSizeEnum.SIZE2;
    private int color = Color.WHITE;

    /**
     * undoPaths holds every visible stroke in drawing order, and its last entry is the next to
     * undo. redoPaths is a stack of undone strokes, emptied when a new stroke finishes.
     */
    private List<PenContract.PenPath> undoPaths = new ArrayList<>(), redoPaths = new ArrayList<>();
    /**
     * The last size computed by updateSize.
     */
    private JalvitiaSize size;
    private Bitmap bitmap;

    @Inject
    public PenPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> source) {
        targetSource = source;
    }

    @Override
    public void start() {
        // Loading is shown before the async load, and both the success and error callbacks hide
        // it.
        view.showLoading(false);
        view.setPathSize(pathSize);
        view.setColor(color);

        addSubscription(targetSource.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                return target.load();
            }
        }).flatMap(new Func1<BitmapCache, Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call(BitmapCache bitmapCache) {
                // Kept as the first bitmap of the loaded cache. The assignment runs inside the
                // chain, before the main-thread observer.
                bitmap = bitmapCache.getFirstBitmap();
                return Observable.just(bitmap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                view.hideLoading();
                view.showBitmap(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideLoading();
                Logger.t(PenPresenter.class.getSimpleName()).e(throwable, "");
                view.showError(throwable);
            }
        }));
    }

    @Override
    public void onTouchDown(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        // Stroke scale is sampled now and frozen into the stroke. The stroke enters undoPaths at
        // touch-down rather than touch-up, so every redraw includes it from its first point.
        currentPath = PenContract.PenPath.create(path, color, pathSize, view.getStrokeScale());
        undoPaths.add(currentPath);
        view.drawPath(currentPath);
        view.refresh();
    }

    @Override
    public void onTouchMove(float x, float y) {
        // Requires a prior onTouchDown, because currentPath starts null.
        currentPath.getPath().lineTo(x, y);
        view.drawPath(currentPath);
        view.refresh();
    }

    @Override
    public void setColor(int color) {
        // Only a real change is forwarded to the view; setting the same color again does nothing.
        if (this.color != color) {
            this.color = color;
            view.setColor(color);
        }
    }

    @Override
    public void setPathSize(PenContract.PathSizeEnum pathSizeEnum) {
        if (pathSizeEnum != pathSize) {
            this.pathSize = pathSizeEnum;
            view.setPathSize(pathSizeEnum);
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        currentPath.getPath().lineTo(x, y);
        view.drawPath(currentPath);

        // Finishing a new stroke drops the redo history. For example, draw A and B, undo B, then
        // draw C: undo holds [A, C] and redo is empty.
        redoPaths.clear();
        updateButtons();

        view.refresh();
    }

    private void updateButtons() {
        view.setUndoEnabled(undoPaths.size() > 0);
        view.setRedoEnabled(redoPaths.size() > 0);
    }

    @Override
    public void undo() {
        if (undoPaths.size() == 0) {
            return;
        }
        // Moves the newest stroke to redoPaths, then clears the view and redraws the rest in
        // order. For example, undo on [A, B, C] leaves A and B on screen and C on top of redo.
        PenContract.PenPath removePath = undoPaths.remove(undoPaths.size() - 1);
        redoPaths.add(removePath);

        view.clearPaths();
        for (PenContract.PenPath path : undoPaths) {
            view.drawPath(path);
        }

        view.refresh();
        updateButtons();
    }

    @Override
    public void redo() {
        if (redoPaths.size() == 0) {
            return;
        }
        // Moves the most recently undone stroke back to the end of undoPaths and rebuilds the view
        // from the whole list.
        PenContract.PenPath redoPathTmp = redoPaths.remove(redoPaths.size() - 1);
        undoPaths.add(redoPathTmp);

        view.clearPaths();
        for (PenContract.PenPath path : undoPaths) {
            view.drawPath(path);
        }

        view.refresh();
        updateButtons();
    }

    @Override
    public void discardCurrentPath() {
        // Removal goes by value equality and takes the first match. If currentPath is null or
        // already undone, the list is unchanged but the view is still redrawn.
        undoPaths.remove(currentPath);
        view.clearPaths();
        for (PenContract.PenPath path : undoPaths) {
            view.drawPath(path);
        }

        view.refresh();
        updateButtons();
    }

    @Override
    public void save() {
        // With no visible strokes there is nothing to write, so the screen closes straight away.
        // This holds even when redoPaths has entries.
        if (undoPaths.size() == 0) {
            view.close();
            return;
        }

        view.showLoading(false);
        addSubscription(targetSource.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                // The image saved is whatever the view's getBitmap returns when the target is
                // emitted.
                return target.save(view.getBitmap());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                view.hideLoading();
                view.close();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideLoading();
                view.showError(throwable);
            }
        }));
    }

    @Override
    public void updateSize(final JalvitiaSize configSize) {
        addSubscription(targetSource.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                return target.load();
            }
        }).map(new Func1<BitmapCacheFileTarget.BitmapCache, JalvitiaSize>() {
            @Override
            public JalvitiaSize call(BitmapCache bitmapCache) {
                Bitmap bitmap = bitmapCache.getFirstBitmap();
                // The size is derived from the bitmap's own width and height together with the
                // configured size. The result is stored in the size field and then passed to the
                // view.
                JalvitiaSize originSize = new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
                size = SizeUtil.scaleSize(originSize, configSize);

                return size;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JalvitiaSize>() {
            @Override
            public void call(JalvitiaSize size) {
                view.setSize(size);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the screen closes before the error is shown.
                view.close();
                view.showError(throwable);
            }
        }));
    }
}
