/*
 * Drives an image edit screen. onFrameSizeChanged loads the target's first frame on an IO thread,
 * and refreshImage fits it into the container, builds a fresh ImageCropScope and hands the size
 * and bitmap to the view. onConfirm turns the bitmap a quarter turn and onReset mirrors it, each
 * on a computation thread, then resets the crop and refreshes on the main thread. The drag and
 * scope callbacks change cropScope and push the new rectangle through updateCropRect. save maps
 * the crop from display pixels back to bitmap pixels and passes it to the target. The bitmap,
 * cropScope and containerSize fields stay null until the first load succeeds, so the other
 * callbacks depend on it having run.
 */
package com.torbelor.model.ps.imageedit;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.util.SizeUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 图片裁剪的职责类
 */

public class ImageEditPresenter extends BasePresenter<ImageEditContract.View> implements ImageEditContract.Presenter {
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable;
    private final FileManager fileManager;

    /**
     * Bounds passed to each new ImageCropScope; stays 0 by 0 until onImageSizeChanged supplies a
     * size.
     */
    private JalvitiaSize maxSize = new JalvitiaSize(0, 0);
    /**
     * refreshImage changes this object in place rather than replacing it; it holds the on-screen
     * size of the bitmap, which is the unit all crop coordinates use.
     */
    private JalvitiaSize displaySize = new JalvitiaSize(0, 0);

    private ImageCropScope cropScope;
    /**
     * Set by onFrameSizeChanged and read by refreshImage, so it must be set before any refresh.
     */
    private JalvitiaSize containerSize;

    private Bitmap bitmap;
    /**
     * Counts the quarter turns applied by onConfirm; it is reset to ZERO whenever a new first
     * frame is loaded.
     */
    private Rotate rotation;

    private enum Rotate {
        ZERO,
        NINE_O,
        ONE_EIGHT_O,
        TWO_SEVEN_O
    }

    @Inject
    public ImageEditPresenter(Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable,
                              FileManager fileManager) {
        this.targetObservable = targetObservable;
        this.fileManager = fileManager;
    }

    /**
     * Recomputes the display size from the current bitmap, so it must follow every change to
     * bitmap; replacing cropScope here discards any earlier crop.
     */
    private void refreshImage() {
        JalvitiaSize imageSize = new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
        JalvitiaSize size = SizeUtil.scaleSize(imageSize, containerSize);
        displaySize.setWidth(size.getWidth());
        displaySize.setHeight(size.getHeight());
        cropScope = new ImageCropScope(displaySize, maxSize);
        view.showImageSize(size);
        view.showBitmap(bitmap);
    }

    /**
     * The view gets the left and top offsets plus the insets from the right and bottom edges; for
     * a display 300 wide with the crop's right at 250, the third value is 50.
     */
    private void updateCropRect() {
        int maxWidth = displaySize.getWidth();
        int maxHeight = displaySize.getHeight();

        view.setCropRect(cropScope.getLeft(),
                cropScope.getTop(),
                maxWidth - cropScope.getRight(),
                maxHeight - cropScope.getBottom()
        );
    }

    @Override
    public void onConfirm() {
        // The loading indicator is shown before the async work, and both the success path and the
        // error path hide it.
        view.showLoading(false);

        Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // A -90 degree rotation turns the image a quarter turn counterclockwise; the enum
                // advances one step and wraps back to ZERO after four calls.
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                switch (rotation) {
                    case ZERO:
                        rotation = Rotate.NINE_O;
                        break;
                    case NINE_O:
                        rotation = Rotate.ONE_EIGHT_O;
                        break;
                    case ONE_EIGHT_O:
                        rotation = Rotate.TWO_SEVEN_O;
                        break;
                    case TWO_SEVEN_O:
                        rotation = Rotate.ZERO;
                        break;
                }

                // The new bitmap replaces the field on the computation thread, with width and
                // height swapped, which is why the success path calls refreshImage to recompute
                // the display size.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);

                return Observable.just(null);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        // The crop is reset before refreshImage builds a new scope for the new
                        // dimensions.
                        view.resetCrop();
                        view.hideLoading();
                        refreshImage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If createBitmap throws, the earlier bitmap stays in place; only the
                        // indicator is cleared and the error logged and shown.
                        view.hideLoading();

                        Logger.t("ImageEditPresenter").e(throwable, "");
                        view.showError(throwable);
                    }
                });
    }

    @Override
    public void onImageSizeChanged(JalvitiaSize size) {
        // Only stored here; it takes effect at the next refreshImage, when a new ImageCropScope is
        // built.
        maxSize = size;
    }

    @Override
    public void onFrameSizeChanged(JalvitiaSize size) {
        // Each call reloads from the target, so a later frame size change reloads the image and
        // resets both rotation and crop.
        containerSize = size;
        // 获取编辑的第一帧图片
        targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.load();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache cache) {
                        // Only the first frame is edited, and rotation restarts at ZERO for the
                        // freshly loaded bitmap.
                        bitmap = cache.getFirstBitmap();
                        rotation = Rotate.ZERO;
                        refreshImage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A load failure closes the screen, since nothing can be edited without a
                        // bitmap.
                        view.showError(throwable);
                        view.close();
                    }
                });
    }

    @Override
    public void onStart() {
        view.close();
    }

    @Override
    public void onReset() {
        view.showLoading(false);

        Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // Scaling x by -1 mirrors the bitmap left to right; dimensions are unchanged, and
                // applying it twice gives back the original orientation.
                Matrix matrix = new Matrix();
                matrix.setScale(-1, 1);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, false);

                return Observable.just(null);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        // Same completion as onConfirm: the crop is reset and a new scope is built
                        // from the mirrored bitmap.
                        view.resetCrop();
                        view.hideLoading();
                        refreshImage();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();

                        Logger.t("ImageEditPresenter").e(throwable, "");
                        view.showError(throwable);
                    }
                });
    }

    @Override
    public void save() {
        view.showLoading(false);

        targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        // Display pixels are converted to bitmap pixels by the width ratio, which
                        // is applied to both axes; with a 1200-wide bitmap shown 300 wide the
                        // ratio is 4, so a crop from left 10 to right 250 becomes x 40 and width
                        // 960.
                        float ratio = bitmap.getWidth() / (float)displaySize.getWidth();

                        JalvitiaPoint point = new JalvitiaPoint(
                                Math.round(cropScope.getLeft() * ratio),
                                Math.round(cropScope.getTop() * ratio));

                        JalvitiaSize size = new JalvitiaSize(
                                Math.round((cropScope.getRight() - cropScope.getLeft()) * ratio),
                                Math.round((cropScope.getBottom() - cropScope.getTop()) * ratio));

                        // The target receives the whole bitmap plus the origin and size in the
                        // bitmap's own pixels.
                        return target.cropBitmap(bitmap, point, size);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        view.hideLoading();
                        view.close();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Success and failure both end by closing the screen; failure only adds
                        // the error display and the log entry.
                        view.showError(throwable);
                        Logger.t("ImageEditPresenter").e(throwable, "");

                        view.hideLoading();
                        view.close();
                    }
                });
    }

    @Override
    public void onScopeChanged(ImageCropScope.ScopeType scope) {
        // These three handlers need cropScope, which exists only after a successful load; each one
        // redraws the crop rectangle after changing it.
        cropScope.setScopeType(scope);
        updateCropRect();
    }

    @Override
    public void onBarDrag(ImageCropScope.OperateBar bar, int deltaX, int deltaY) {
        cropScope.onBarDrag(bar, deltaX, deltaY);
        updateCropRect();
    }

    @Override
    public void onCropMove(int deltaX, int deltaY) {
        cropScope.moveBy(deltaX, deltaY);
        updateCropRect();
    }

    @Override
    public void start() {}
}
