/*
 * Does the background image work for the face editor. loadImage decodes the chosen file, applies
 * its EXIF rotation, caps its size and makes a blurred copy. compose draws the blur painting and
 * the stickers onto the original picture and saves the result. Both jobs run on the computation
 * scheduler and report to the view on the main thread. Their subscriptions are collected so that
 * stop cancels whatever is still pending. The constructor registers the presenter with the view,
 * so creating it is enough to connect the two.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.PathBlurView;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class EditFacePresenter implements EditFaceContract.Presenter {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final EditFaceContract.View view;


    EditFacePresenter(EditFaceContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Nothing loads before the view hands its image to loadImage.
     */
    @Override public void start() {
    }

    @Override public void stop() {
        // A CompositeSubscription that has been unsubscribed also unsubscribes anything added
        // later, so work started after stop is cancelled at once.
        subscriptions.unsubscribe();
    }

    @Override public void loadImage(final File file) {
        // defer postpones decoding until subscription, so it runs on the computation scheduler
        // rather than on the calling thread.
        Subscription subscription = Observable.defer(new Func0<Observable<Bitmap[]>>() {
                    @Override public Observable<Bitmap[]> call() {
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                        // A non-zero rotation is applied by drawing into a new rotated bitmap.
                        int rotation = BitmapUtil.getExifRotation(file);
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(rotation);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                    bitmap.getWidth(), bitmap.getHeight(),
                                    matrix, true);
                        }

                        // Caps the longer side at 3379 while keeping the aspect ratio. For
                        // example, 6758x4000 gives min(0.5, 0.84475) = 0.5, producing 3379x2000.
                        if (bitmap.getWidth() > 3379
                                || bitmap.getHeight() > 3379
                                ) {
                            float scale = Math.min(
                                    3379 / (float) bitmap.getWidth(),
                                    3379 / (float) bitmap.getHeight()
                            );

                            bitmap = Bitmap.createScaledBitmap(bitmap,
                                    (int) (bitmap.getWidth() * scale),
                                    (int) (bitmap.getHeight() * scale), true);
                        }

                        float widthScale = calcScale(bitmap.getWidth(), bitmap.getHeight());
                        // The blur is applied to a mutable copy, so index 0 keeps the unblurred
                        // picture and index 1 holds the blurred one.
                        return Observable.just(new Bitmap[] {
                                bitmap,
                                BlurUtil.blur(view.getContext(),
                                        bitmap.copy(Bitmap.Config.ARGB_8888, true), widthScale, 20)});

                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap[]>() {
                    @Override public void call(Bitmap[] bitmaps) {
                        view.showBitmaps(bitmaps);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        // Any exception thrown in the deferred work ends here as a toast. This
                        // includes the later calls failing when decodeFile returns null for a file
                        // it cannot decode.
                        view.showToast(R.string.decode_image_fail);
                    }
                });


        subscriptions.add(subscription);
    }

    /**
     * Returns 2 when both sides are under 800 and 8 otherwise. The value is passed to
     * BlurUtil.blur as its third argument.
     */
    private float calcScale(int width, int height) {
        if (width < 800 && height < 800) {
            return 2f;
        } else {
            return 8f;
        }
    }

    @Override public void compose(final File originImagePath,
                                  final PathBlurView pathBlurView, final List<RotateZoomView> rotateZoomViews) {
        // The loading state is shown before the work starts, and both the success and failure
        // handlers hide it.
        view.setLoadingVisible(true);
        Subscription subscription = Observable.defer(new Func0<Observable<String>>() {
                    @Override
                    public Observable<String> call() {
                        // Drawing happens on a mutable copy, so the blur view's own bitmap is left
                        // unchanged.
                        Bitmap bitmap = pathBlurView.getOriginBitmap()
                                .copy(Bitmap.Config.ARGB_8888, true);

                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();

                        pathBlurView.drawResult(canvas);

                        // Sticker offsets are in view coordinates. Subtracting the image
                        // translation and dividing by the display scale maps them into bitmap
                        // pixels. For example, at scale 0.5 with translateX 40, a sticker at x 140
                        // lands at (140-40)/0.5 = 200.
                        Matrix originMatrix = pathBlurView.getOriginMatrix();
                        float scale = MatrixUtil.getScaleX(originMatrix);
                        int offsetX = (int)MatrixUtil.getTranslateX(originMatrix);
                        int offsetY = (int)MatrixUtil.getTranslateY(originMatrix);

                        for (RotateZoomView rotateZoomView : rotateZoomViews) {
                            Bitmap imageBitmap = rotateZoomView.getImageBitmap();
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotateZoomView.getDegree(), imageBitmap.getWidth() / 2,
                                    imageBitmap.getHeight() / 2);
                            matrix.postTranslate(rotateZoomView.getOffsetX() - offsetX,
                                    rotateZoomView.getOffsetY() - offsetY);
                            // The scale is applied last, so it multiplies the rotated and
                            // translated position as well as the sticker's size.
                            matrix.postScale(1 / scale, 1 / scale);

                            canvas.drawBitmap(imageBitmap, matrix, paint);
                        }

                        String path = ImageUtil.saveBitmap(bitmap, new File(Globals.dataDir));

                        return Observable.just(path);
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        // An empty or null path from saveBitmap is turned into an exception so
                        // that it reaches the error handler instead of the result screen.
                        if (TextUtils.isEmpty(path)) {
                            throw new NullPointerException();
                        }
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override public void call(String s) {
                        view.hideLoading();
                        view.showResult(s);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        view.hideLoading();
                        view.showToast("图片制作失败");
                    }
                });

        subscriptions.add(subscription);
    }
}
