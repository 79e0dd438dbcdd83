/*
 * Lets the user paint over a loaded photo and fills in the painted area, with a short undo
 * history. On start it loads the first bitmap from the injected target on the io scheduler, shows
 * it, and sizes the mask view to the image's scaled size. Each finished stroke is scaled to the
 * current bitmap's size, inpainted off the main thread, and appended to bitmapHistory, whose last
 * entry is the image shown and the one OK saves. Pen size from PointView is divided by the zoom
 * factor before it reaches the mask.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.opencv.CVUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InpaintActivity extends BaseNoFragmentActivity {
    @Bind(R.id.imagePreview)
    ImageView mImageView;

    @Bind(R.id.inpaint_mask)
    InpaintMask mMask;

    @Bind(R.id.zoomableFrameLayout)
    ZoomableFrameLayout mZoomableFrameLayout;

    @Bind(R.id.point_view)
    PointView mPointView;

    @Bind(R.id.undo)
    View mUndoView;

    /**
     * Both the load in onViewReady and the save in onOkClick subscribe to this stream; it is null
     * until initFeatures injects it.
     */
    @Inject
    Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> cacheTargetSource;

    /**
     * Pen width in pixels from the selected PointView dimension; 0 until PointView's callback is
     * set in onViewReady.
     */
    private int penWidth;
    /**
     * Edit states, oldest first; the last element is the current image.
     */
    private List<Bitmap> bitmapHistory = new LinkedList<>();

    @Override
    protected void initBundle(Bundle bundle) {

    }

    private void updateUndoState() {
        // Undo needs at least two entries, so that after removing the newest one a bitmap is still
        // left to show.
        mUndoView.setEnabled(bitmapHistory.size() > 1);
    }

    private Bitmap getCurrentBitmap() {
        return bitmapHistory.get(bitmapHistory.size() - 1);
    }

    @Override
    protected void initFeatures() {
        ComponentManager.getInstance().getSmearTargetComponent()
                .inject(this);
    }

    @Override
    public void onViewReady() {
        mZoomableFrameLayout.setCallback(new ZoomableFrameLayout.Callback() {
            @Override
            public void onScaleChanged(float scale) {
                // Divides by the zoom factor: penWidth 24 at scale 2.0 gives a mask stroke of 12;
                // the int cast truncates, so 25 also gives 12.
                mMask.setStrokeWidth(((int) (penWidth / scale)));
            }
        });

        // Setting this callback makes PointView report its current index (2 from its constructor)
        // at once, which sets penWidth from pen_width_3 and the mask stroke.
        mPointView.setCallback(new PointView.Callback() {
            @Override
            public void onPointSelected(int index) {
                // An index outside 0 to 3 leaves penWidth unchanged but still reapplies it to the
                // mask.
                switch (index) {
                    case 0:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_1);
                        break;
                    case 1:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_2);
                        break;
                    case 2:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_3);
                        break;
                    case 3:
                        penWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_4);
                        break;
                }

                mMask.setStrokeWidth((int) (penWidth / mZoomableFrameLayout.getScaleFactor()));
            }
        });

        mMask.setCallback(new InpaintMask.Callback() {
            @Override
            public void onMaskChanged(Bitmap bitmap) {
                // Fires once per lifted finger with the mask's own bitmap of white strokes on
                // black.
                applyMaskAsync(bitmap);
            }
        });

        // Starts disabled because the history is empty until the load finishes.
        mUndoView.setEnabled(false);

        addSubscription(cacheTargetSource.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                return target.load();
            }
        }).flatMap(new Func1<BitmapCacheFileTarget.BitmapCache, Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call(BitmapCacheFileTarget.BitmapCache cache) {
                // Only the cache's first bitmap is used; it becomes the first history entry before
                // it is shown.
                Bitmap bitmap = cache.getFirstBitmap();

                bitmapHistory.add(bitmap);

                return Observable.just(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(final Bitmap bitmap) {
                        hideLoading();

                        mImageView.setImageBitmap(bitmap);

                        // Posted so the size is read after the ImageView has been laid out; before
                        // layout its width and height are 0.
                        mImageView.post(new Runnable() {
                            @Override
                            public void run() {
                                JalvitiaSize jalvitiaSize = new JalvitiaSize(bitmap.getWidth(),
                                        bitmap.getHeight());
                                JalvitiaSize jalvitiaParentSize = new JalvitiaSize(mImageView.getWidth(),
                                        mImageView.getHeight());
                                JalvitiaSize scaledSize = SizeUtil.scaleSize(jalvitiaSize,
                                        jalvitiaParentSize);

                                // Resizing the mask view makes InpaintMask.onSizeChanged rebuild
                                // its bitmap at the image's scaled size.
                                ViewGroup.LayoutParams layoutParams =
                                        mMask.getLayoutParams();
                                layoutParams.width = scaledSize.getWidth();
                                layoutParams.height = scaledSize.getHeight();
                                mMask.setLayoutParams(layoutParams);
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        hideLoading();
                        showError(e);
                    }
                }));
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.help)
    void onHelpClick() {
        startActivity(new Intent(InpaintActivity.this, InpaintHelpActivity.class));
    }

    @OnClick(R.id.ok)
    void onOkClick() {
        showLoading(false);

        addSubscription(cacheTargetSource.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                // Saves the last history entry, so any undo steps are reflected; on success the
                // activity finishes, on error it stays open.
                return target.save(getCurrentBitmap());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideLoading();
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        hideLoading();
                        showError(e);
                    }
                }));
    }

    @OnClick(R.id.undo)
    void onUndoClick() {
        bitmapHistory.remove(getCurrentBitmap());
        mImageView.setImageBitmap(getCurrentBitmap());
        updateUndoState();
    }

    private void applyMaskAsync(final Bitmap mask) {
        showLoading(false);

        addSubscription(Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                Bitmap sourceBitmap = getCurrentBitmap();
                // The mask is at view size, so it is stretched to the source bitmap's pixel size
                // with filtering off; a 540x720 mask over a 1080x1440 photo is doubled on each
                // axis.
                Bitmap bitmap = CVUtil.inpaint(sourceBitmap, Bitmap.createScaledBitmap(mask,
                        sourceBitmap.getWidth(), sourceBitmap.getHeight(), false));

                // With five entries the oldest, possibly the originally loaded photo, is dropped
                // before the new result is added, so at most five bitmaps and four undo steps
                // remain.
                int historySize = 5;

                if (bitmapHistory.size() >= historySize) {
                    bitmapHistory.remove(0);
                }

                bitmapHistory.add(bitmap);

                return bitmap;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        hideLoading();
                        mImageView.setImageBitmap(bitmap);
                        updateUndoState();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the history is unchanged and only the loading indicator is
                        // hidden; no error is shown.
                        hideLoading();
                    }
                }));
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_inpaint, parent);
    }

    @Override
    protected void releaseResources() {

    }
}
