/*
 * Shows an image under a movable, pinch-zoomable crop rectangle and hands the saved crop back to
 * the caller. initBundle reads the extras, initFeatures builds the crop component and injects an
 * Observable of the presenter, and onViewReady subscribes to it on the io scheduler while
 * measuring the preview. Either of those may finish first, so the measured size waits in
 * pendingSize until both exist. Touches on the crop layer become moveCrop or zoom calls, and the
 * presenter answers through showImageSize, showCropArea and showSavedFile.
 */
package com.torbelor.psmaster.image;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.image.ImageCropContract;
import com.torbelor.model.image.ImageCropModule;
import com.torbelor.model.image.ImageCropPresenter;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityImageCropBinding;
import com.torbelor.psmaster.util.SensitiveScaleGestureDetector;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class ImageCropActivity extends BaseNoFragmentActivity implements ImageCropContract.View {
    /**
     * Null until presenterObservable emits and again after releaseResources, so every use checks
     * it first.
     */
    @Nullable
    ImageCropContract.Presenter presenter;
    @Inject
    Observable<ImageCropPresenter> presenterObservable;
    /**
     * Corner points of the crop area in crop-layer coordinates, set by showCropArea; topLeft and
     * bottomRight drive the press test on ACTION_DOWN.
     */
    private JalvitiaPoint topLeft = new JalvitiaPoint(0, 0);
    private JalvitiaPoint topRight = new JalvitiaPoint(0, 0);
    private JalvitiaPoint bottomLeft = new JalvitiaPoint(0, 0);
    private JalvitiaPoint bottomRight = new JalvitiaPoint(0, 0);
    private ViewModel viewModel;
    private ActivityImageCropBinding binding;
    private ImageCropComponent component;
    @Nullable
    private Subscription presenterSubscription;
    private int barRadius;
    /**
     * 布局完成后得到的图片视图尺寸，等 presenter 就绪后再交给它
     */
    @Nullable
    private JalvitiaSize pendingSize;
    /**
     * 目标图片文件
     */
    @Extra
    File targetFile;
    @Extra
    Integer cropX;
    @Extra
    Integer cropY;

    /**
     * Any gesture that has had two or more fingers goes to the scale detector; single-finger
     * gestures drag the crop only when they started inside it.
     */
    private View.OnTouchListener touchListener =
            new View.OnTouchListener() {
                private SensitiveScaleGestureDetector scaleDetector;
                private float lastRawX;
                private float lastRawY;
                private boolean dragEnabled = true;
                private boolean pressedInside = false;
                // 本次手势中出现过的最多手指数，手指抬起或取消时清零
                private int maxPointers = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (scaleDetector == null) {
                        // Built on the first touch and reused; each incremental scale factor is
                        // forwarded to presenter.zoom, and onScaleBegin returning true lets the
                        // gesture proceed.
                        scaleDetector = new SensitiveScaleGestureDetector(ImageCropActivity.this,
                                new SensitiveScaleGestureDetector.OnScaleGestureListener() {
                            @Override
                            public boolean onScale(SensitiveScaleGestureDetector detector) {
                                if (presenter != null) {
                                    presenter.zoom(detector.getScaleFactor());
                                }
                                return true;
                            }

                            @Override
                            public void onScaleEnd(SensitiveScaleGestureDetector detector) {
                            }

                            @Override
                            public boolean onScaleBegin(SensitiveScaleGestureDetector detector) {
                                return true;
                            }
                        });
                    }

                    // The count only grows until the last finger lifts or the gesture is
                    // cancelled; e.g. after two fingers touch and one lifts, maxPointers stays 2,
                    // so the remaining finger still feeds the detector instead of dragging.
                    maxPointers = Math.max(maxPointers, event.getPointerCount());
                    int actionMasked = event.getAction();
                    if (actionMasked == MotionEvent.ACTION_UP
                            || actionMasked == MotionEvent.ACTION_CANCEL) {
                        maxPointers = 0;
                    }

                    if (maxPointers > 1){
                        return scaleDetector.onTouchEvent(event);
                    }

                    switch(event.getAction()){
                        case MotionEvent.ACTION_DOWN:
                            dragEnabled = true;
                            pressedInside = false;
                            // Raw screen coordinates are kept for move deltas, while the press
                            // test uses view-local getX and getY.
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            float x = event.getX();
                            float y = event.getY();
                            // The comparison is strict, so a press exactly on an edge counts as
                            // outside; e.g. with topLeft (10,20) and bottomRight (110,220), a
                            // press at (10,50) blocks dragging for the whole gesture.
                            if(x > topLeft.getX() && x < bottomRight.getX()
                                    && y > topLeft.getY() && y < bottomRight.getY()){
                                pressedInside = true;
                            }else{
                                dragEnabled = false;
                            }

                            break;
                        case MotionEvent.ACTION_MOVE:
                            float currentX = event.getRawX();
                            float currentY = event.getRawY();
                            if(dragEnabled && pressedInside && presenter != null) {
                                // e.g. last (200,300) and current (205,296) move the crop by
                                // (5,-4); the int cast truncates fractions toward zero.
                                presenter.moveCrop((int) (currentX - lastRawX), (int) (currentY - lastRawY));
                            }

                            // The last position advances even when no move is sent, so if the
                            // presenter arrives mid-gesture the first move is measured from the
                            // previous event, not from the press.
                            lastRawX = currentX;
                            lastRawY = currentY;
                            break;
                    }

                    return true;
                }
            };

    /**
     * Called from both the presenter callback and the layout listener; it acts only once a
     * presenter and a measured size both exist, then clears the size so setupImage gets it at most
     * once.
     */
    private void applyPendingSize() {
        if((presenter == null) || (pendingSize == null)){
            return;
        }

        presenter.setupImage(pendingSize);
        pendingSize = null;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showImageFile(File imageFile) {
        binding.imagePreview.setImageURI(Uri.fromFile(imageFile));
    }

    @Override
    protected void initFeatures() {
        barRadius = getResources().getDimensionPixelOffset(R.dimen.image_crop_bar_radius);
        viewModel = new ViewModel();

        // The component is built from targetFile, so the extras must already be bound when this
        // runs.
        component = ComponentManager.getInstance()
                .getApplicationComponent()
                .plus(new ImageCropModule(targetFile));

        component.inject(this);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        showLoading(false);

        // The presenter is produced on the io scheduler and delivered on the main thread, where it
        // is attached, resized with the cropX and cropY extras and given any size measured
        // earlier; the crop overlay becomes visible only then.
        presenterSubscription = presenterObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ImageCropPresenter>() {
                    @Override
                    public void call(ImageCropPresenter imageCropPresenter) {
                        presenter = imageCropPresenter;
                        presenter.attachView(ImageCropActivity.this);
                        presenter.resizeCrop(cropX, cropY);
                        applyPendingSize();
                        binding.scope.setVisibility(View.VISIBLE);
                        hideLoading();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure presenter stays null, so touches and both buttons do nothing.
                        showError(throwable);
                        hideLoading();
                    }
                });

        // The preview's size is known only after layout; the listener removes itself on its first
        // call so the size is captured once.
        binding.imagePreview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.imagePreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        pendingSize = new JalvitiaSize(binding.imagePreview.getWidth(), binding.imagePreview.getHeight());
                        applyPendingSize();
                    }
                });

        binding.cropCoverContainer.setOnTouchListener(touchListener);
    }

    @Override
    protected void releaseResources() {
        // Unsubscribing keeps a still-pending presenter from being delivered to a released
        // activity.
        if (presenterSubscription != null) {
            presenterSubscription.unsubscribe();
            presenterSubscription = null;
        }
        presenter = null;
        component = null;
    }

    /**
     * Back asks the presenter to cancel and OK asks it to save; before a presenter exists both
     * buttons do nothing.
     */
    @OnClick({R.id.btnBack, R.id.btnOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (presenter != null) {
                    presenter.cancel();
                }
                break;
            case R.id.btnOk:
                if (presenter != null) {
                    presenter.save();
                }
                break;
        }
    }

    @Override
    public void showSavedFile(JalvitiaFile jalvitiaFile) {
        // The saved file goes back to the caller under the "file" extra with RESULT_OK.
        Intent data = new Intent();
        data.putExtra("file", jalvitiaFile.getFile());
        setResult(RESULT_OK, data);
    }

    @Override
    public void showImageSize(JalvitiaSize imageSize) {
        // 裁剪层设为与图片同样大小
        setViewSize(binding.cropCoverContainer
                , imageSize.getWidth()
                , imageSize.getHeight());
    }

    /**
     * The existing layout params are changed and set again so the view requests a new layout.
     */
    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 参数为裁剪区到裁剪层左、上、右、下四边的距离
     */
    @Override
    public void showCropArea(int left, int top, int right, int bottom) {
        // Right and bottom are insets turned into coordinates against the layer's current size;
        // e.g. a 400x300 layer with insets (10,20,30,40) gives topLeft (10,20) and bottomRight
        // (370,260).
        View dragArea = binding.cropCoverContainer;

        topLeft.setLocation(left, top);
        topRight.setLocation(dragArea.getWidth() - right, top);
        bottomLeft.setLocation(left, dragArea.getHeight() - bottom);
        bottomRight.setLocation(dragArea.getWidth() - right, dragArea.getHeight() - bottom);

        viewModel.setBounds(left, top, right, bottom);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityImageCropBinding.inflate(inflater, container, true);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        ImageCropActivityIntentBuilder.bindExtras(getIntent(), this);
    }

    /**
     * Observable holder of the crop insets for data binding; setBounds replaces all four values
     * and then notifies a change for each of four property ids.
     */
    public class ViewModel extends BaseObservable {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public void setBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;

            notifyPropertyChanged(65);
            notifyPropertyChanged(39);
            notifyPropertyChanged(149);
            notifyPropertyChanged(127);
        }

        @Bindable
        public int getBottom() {
            return bottom;
        }

        @Bindable
        public int getLeft() {
            return left;
        }

        @Bindable
        public int getRight() {
            return right;
        }

        @Bindable
        public int getTop() {
            return top;
        }
    }
}
