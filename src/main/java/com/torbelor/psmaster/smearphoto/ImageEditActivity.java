/*
 * Shows an image with a draggable crop frame and forwards every user action to an injected
 * presenter, which answers through the View methods showBitmap, showImageSize, setCropRect,
 * resetCrop and close. Setup runs in a fixed order: initContentView creates the ViewModel and the
 * binding, initFeatures injects and attaches the presenter and reports a square minimum size, and
 * onViewReady starts the presenter and reports the preview's frame size after the first layout.
 * Touches on the eight bars and on the crop area become pixel deltas for onBarDrag or onCropMove.
 * The inner ViewModel turns the crop insets, preview size and selected tool into the positions,
 * visibilities and icons that the layout binds to.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imageedit.ImageCropScope;
import com.torbelor.model.ps.imageedit.ImageEditContract;
import com.torbelor.model.ps.imageedit.ImageEditModule;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityImageEditBinding;

import javax.inject.Inject;

public class ImageEditActivity extends BaseNoFragmentActivity
        implements ImageEditContract.View {
    /**
     * Built in initFeatures as a child of the smear-target component and dropped in
     * releaseResources; its inject call is what fills presenter.
     */
    private ImageEditComponent component;
    /**
     * Null until component.inject runs in initFeatures, so no presenter call may come before that.
     */
    @Inject
    ImageEditContract.Presenter presenter;
    @Bind(R.id.preview)
    ImageView imageView;

    /**
     * Raw screen coordinates of the previous touch event, rewritten on every down and move so that
     * each move reports only the distance travelled since the last event.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * The ViewModel and the binding are both created in initContentView, and
     * ViewModel.setPreviewSize reads binding.previewContainer, so the binding must exist before
     * the presenter reports an image size.
     */
    private ViewModel viewModel;
    private ActivityImageEditBinding binding;

    @OnClick(R.id.btnApply)
    public void btnApplyClick(View view) {
        presenter.save();
    }

    @OnClick(R.id.btnCancel)
    public void btnCancelClick(View view) {
        // Cancel hands control to presenter.onStart instead of finishing; this activity finishes
        // itself from close().
        presenter.onStart();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initFeatures() {
        component = ComponentManager.getInstance()
                .getSmearTargetComponent()
                .plus(new ImageEditModule());
        // Injection must come before attachView, because presenter is null until this call.
        component.inject(this);

        presenter.attachView(this);

        // The dimension is read in pixels and passed as both width and height, so a 120 px value
        // gives the presenter a 120x120 minimum size.
        int minLength = getResources().getDimensionPixelOffset(R.dimen.image_edit_min_length);

        presenter.onImageSizeChanged(new JalvitiaSize(minLength, minLength));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        presenter.start();

        // Widths and heights read 0 before layout, so the frame size is reported from a global
        // layout listener instead of right away.
        imageView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the frame size is reported once and later
                // layouts do not report it again.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                presenter.onFrameSizeChanged(new JalvitiaSize(imageView.getWidth(),
                        imageView.getHeight()));
            }
        });
    }

    @Override
    protected void releaseResources() {
        component = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base class has torn down.
        presenter.unsubscribe();
    }

    // Drag distances are measured against the raw position of the previous touch event.
    @OnTouch({R.id.barLeft, R.id.barRight, R.id.barTop, R.id.barBottom, R.id.barLeftTop, R.id
            .barRightTop, R.id.barLeftBottom, R.id
            .barRightBottom, R.id.scope})
    public boolean onTouch(View v, MotionEvent event) {
        // Only down and move are handled; up and cancel change nothing, and the next down resets
        // the reference point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each corner or edge view id maps to one OperateBar; the scope view leaves
                // operateBar null and is handled as a move of the whole crop area below.
                int id = v.getId();

                ImageCropScope.OperateBar operateBar = null;
                if (id == R.id.barLeftTop) {
                    operateBar = ImageCropScope.OperateBar.LEFT_TOP;
                } else if (id == R.id.barTop) {
                    operateBar = ImageCropScope.OperateBar.TOP;
                } else if (id == R.id.barRightTop) {
                    operateBar = ImageCropScope.OperateBar.RIGHT_TOP;
                } else if (id == R.id.barLeft) {
                    operateBar = ImageCropScope.OperateBar.LEFT;
                } else if (id == R.id.barRight) {
                    operateBar = ImageCropScope.OperateBar.RIGHT;
                } else if (id == R.id.barLeftBottom) {
                    operateBar = ImageCropScope.OperateBar.LEFT_BOTTOM;
                } else if (id == R.id.barBottom) {
                    operateBar = ImageCropScope.OperateBar.BOTTOM;
                } else if (id == R.id.barRightBottom) {
                    operateBar = ImageCropScope.OperateBar.RIGHT_BOTTOM;
                }

                // The casts drop fractional pixels, so deltas are whole pixels.
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();

                // For example, a down at raw (100, 200) followed by a move to (112, 195) on
                // barLeft sends onBarDrag(LEFT, 12, -5), and (112, 195) becomes the new reference.
                if (operateBar != null) {
                    presenter.onBarDrag(operateBar, rawX - lastRawX, rawY - lastRawY);
                } else if (id == R.id.scope) {
                    presenter.onCropMove(rawX - lastRawX, rawY - lastRawY);
                }

                lastRawX = rawX;
                lastRawY = rawY;

                break;
        }

        // Returning true for every action consumes the gesture, so the following move events keep
        // coming to this view.
        return true;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup root,
            Bundle savedInstanceState) {
        viewModel = new ViewModel();
        // The inflated layout is attached to root, and the ViewModel is set at once so the
        // bindings have values from the first pass.
        binding = ActivityImageEditBinding.inflate(inflater, root, true);
        binding.setViewModel(viewModel);
    }

    @Override
    public void resetCrop() {
        // Hiding the bars also hides the overlay and edge bars, since their visibility getters
        // read barsVisible.
        viewModel.setBarsVisible(false);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void showImageSize(JalvitiaSize size) {
        viewModel.setPreviewSize(size);
    }

    @Override
    public void setCropRect(int leftInset, int topInset, int rightInset, int bottomInset) {
        // The new insets are stored before the bars are shown, so they never appear at the old
        // position.
        viewModel.setCropRect(leftInset, topInset, rightInset, bottomInset);
        viewModel.setBarsVisible(true);
    }

    /**
     * Positions are in container pixels. offsetX and offsetY place the preview inside the
     * container, and the four crop insets are measured inward from the preview's edges.
     */
    public class ViewModel extends BaseObservable {
        /**
         * Each flag is a single bit, so the icon getters can test one tool with a bitwise and.
         */
        final private int rotateFlag = 0x1;
        final private int flipFlag = 0x2;
        final private int freeFlag = 0x4;
        final private int oneOneFlag = 0x8;
        final private int fourThreeFlag = 0x10;

        /**
         * setScopeFlags replaces the whole value, so after any click exactly one flag is set; 0 at
         * the start means no tool is shown as selected.
         */
        private int scopeFlags = 0;
        private int offsetX = 0;
        private int offsetY = 0;
        private int cropLeftInset = 0;
        private int cropTopInset = 0;
        private int cropRightInset = 0;
        private int cropBottomInset = 0;
        private boolean barsVisible = false;
        /**
         * Starts at 0x0, so until setPreviewSize runs every position reduces to the offsets and
         * insets alone.
         */
        private JalvitiaSize previewSize = new JalvitiaSize(0, 0);
        /**
         * These sizes are read from the activity's resources when the ViewModel is constructed,
         * which is why it is created in initContentView rather than at field initialisation.
         */
        private int barLength = getResources().getDimensionPixelOffset(R.dimen
                .image_edit_bar_length);
        private int barThickness = getResources().getDimensionPixelOffset(R.dimen
                .image_edit_bar_thickness);
        private int cornerWidth = getResources().getDimensionPixelOffset(R.dimen
                .image_edit_bar_corner_width);
        private int cornerHeight = getResources().getDimensionPixelOffset(R.dimen
                .image_edit_bar_corner_height);


        /**
         * Marks the flip tool as selected and asks the presenter to reset.
         */
        public void onFlipClick(View view) {
            setScopeFlags(flipFlag);
            presenter.onReset();
        }

        public void onFreeClick(View view) {
            setScopeFlags(freeFlag);
            presenter.onScopeChanged(ImageCropScope.ScopeType.FREE);
        }

        /**
         * Marks the rotate tool as selected and asks the presenter to confirm.
         */
        public void onRotateClick(View view) {
            setScopeFlags(rotateFlag);
            presenter.onConfirm();
        }

        /**
         * The 1:1 and 4:3 scopes also hide the edge bars, because getEdgeBarsVisibility checks
         * their flags.
         */
        public void onOneOneClick(View view) {
            setScopeFlags(oneOneFlag);
            presenter.onScopeChanged(ImageCropScope.ScopeType.ONE_ONE);
        }

        public void onFourThreeClick(View view) {
            setScopeFlags(fourThreeFlag);
            presenter.onScopeChanged(ImageCropScope.ScopeType.FORE_THREE);
        }

        public void setCropRect(int leftInset, int topInset, int rightInset, int bottomInset) {
            // All four insets are stored before any notification, so every bound getter computes
            // from the complete new rectangle.
            cropLeftInset = leftInset;
            cropTopInset = topInset;
            cropRightInset = rightInset;
            cropBottomInset = bottomInset;

            notifyPropertyChanged(65);
            notifyPropertyChanged(39);
            notifyPropertyChanged(149);
            notifyPropertyChanged(127);
            // Every bar position depends on the insets, so each one is notified after the insets
            // change.
            notifyPropertyChanged(BR.barRightTopX);
            notifyPropertyChanged(BR.barRightTopY);
            notifyPropertyChanged(BR.barRightX);
            notifyPropertyChanged(BR.barRightCenterY);
            notifyPropertyChanged(BR.rightCornerX);
            notifyPropertyChanged(BR.barRightBottomY);
            notifyPropertyChanged(BR.barBottomCenterX);
            notifyPropertyChanged(BR.barBottomY);
            notifyPropertyChanged(BR.barLeftX);
            notifyPropertyChanged(BR.barLeftCenterY);
            notifyPropertyChanged(BR.barLeftTopX);
            notifyPropertyChanged(BR.barLeftTopY);
            notifyPropertyChanged(BR.barCenterXOffset);
            notifyPropertyChanged(BR.barTopY);
            notifyPropertyChanged(BR.barLeftBottomX);
            notifyPropertyChanged(BR.bottomCornerY);
        }

        public void setBarsVisible(boolean visible) {
            barsVisible = visible;
            notifyPropertyChanged(165);
            notifyPropertyChanged(BR.edgeBarsVisibility);
        }

        public void setPreviewSize(JalvitiaSize previewSize) {
            this.previewSize = previewSize;

            // Center the preview inside its container.
            offsetX = (binding.previewContainer.getWidth() - previewSize.getWidth()) / 2;
            offsetY = (binding.previewContainer.getHeight() - previewSize.getHeight()) / 2;

            // Only the two container sizes are notified here; the bar getters pick up the new
            // offsets when setCropRect next notifies them.
            notifyPropertyChanged(BR.containerHeight);
            notifyPropertyChanged(BR.containerWidth);
        }

        public void setScopeFlags(int flags) {
            scopeFlags = flags;
            // All five icons are notified because the previously selected icon must return to its
            // normal drawable.
            notifyPropertyChanged(BR.rotateIcon);
            notifyPropertyChanged(BR.flipIcon);
            notifyPropertyChanged(BR.freeIcon);
            notifyPropertyChanged(BR.oneOneIcon);
            notifyPropertyChanged(BR.fourThreeIcon);
        }

        @Bindable
        public int getFreeIcon() {
            // The same pattern holds for all five icon getters: the selected drawable when that
            // tool's bit is set, and the normal one otherwise.
            return (scopeFlags & freeFlag) > 0 ? R.drawable.btn_free_selected : R.drawable
                    .btn_free_normal;
        }

        @Bindable
        public int getFourThreeIcon() {
            return (scopeFlags & fourThreeFlag) > 0 ? R.drawable.btn_4v3_selected : R.drawable
                    .btn_4v3_normal;
        }

        @Bindable
        public int getOneOneIcon() {
            return (scopeFlags & oneOneFlag) > 0 ? R.drawable.btn_1v1_selected : R.drawable
                    .btn_1v1_normal;
        }

        @Bindable
        public int getRotateIcon() {
            return (scopeFlags & rotateFlag) > 0 ? R.drawable.btn_rotate_selected : R.drawable
                    .btn_rotate_normal;
        }

        @Bindable
        public int getFlipIcon() {
            return (scopeFlags & flipFlag) > 0 ? R.drawable.btn_flip_selected : R
                    .drawable.btn_flip_normal;
        }

        @Bindable
        public int getBottomCornerY() {
            // The corner piece ends half a bar thickness below the bottom crop edge; for example,
            // offsetY 20, height 600, inset 50, cornerHeight 40 and thickness 10 give 535, so the
            // piece spans 535 to 575 around the edge at 570.
            return offsetY + previewSize.getHeight() - cropBottomInset - cornerHeight + barThickness / 2;
        }

        @Bindable
        public int getBarTopY() {
            // The bar straddles the top crop edge; for example, offsetY 20, inset 30 and thickness
            // 10 give 45, so the bar spans 45 to 55 around the edge at 50.
            return offsetY + cropTopInset - barThickness / 2;
        }

        @Bindable
        public int getBarCenterXOffset() {
            // This centers a bar of barLength between x = offsetX + cropLeftInset and x = offsetX
            // + previewWidth − cropRightInset. For example, offsetX 40, cropLeftInset 100, preview
            // 800, right inset 100 and bar 60 give (80 + 100 + 800 − 100 − 60) / 2 = 410, which is
            // the midpoint 440 minus 30.
            return (offsetX * 2 + cropLeftInset + previewSize.getWidth() - cropRightInset - barLength) / 2;
        }

        @Bindable
        public int getBarLeftTopY() {
            // This is the same value as getBarTopY, so the left-top corner lines up with the top
            // bar.
            return offsetY + cropTopInset - barThickness / 2;
        }

        @Bindable
        public int getBarLeftX() {
            // Half the thickness lies each side of the left crop edge at offsetX + cropLeftInset.
            return offsetX + cropLeftInset - barThickness / 2;
        }

        @Bindable
        public int getBarRightTopX() {
            // The corner piece ends half a thickness to the right of the right crop edge; for
            // example, offsetX 40, width 800, inset 100, cornerWidth 40 and thickness 10 give 705,
            // spanning 705 to 745 around the edge at 740.
            return offsetX + previewSize.getWidth() - cropRightInset - cornerWidth + barThickness/2;
        }

        @Bindable
        public int getBarLeftTopX() {
            return offsetX + cropLeftInset - barThickness / 2;
        }

        @Bindable
        public int getBarBottomY() {
            // The bar straddles the bottom crop edge at offsetY + height - cropBottomInset.
            return offsetY + previewSize.getHeight() - cropBottomInset - barThickness / 2;
        }

        @Bindable
        public int getBarRightBottomY() {
            // Same value as getBottomCornerY, so both bottom corners share one vertical position.
            return offsetY + previewSize.getHeight() - cropBottomInset - cornerHeight + barThickness / 2;
        }

        @Bindable
        public int getEdgeBarsVisibility() {
            // The edge bars (barTop, barBottom, barLeft and barRight) are shown only while the
            // bars are visible and neither the 4:3 nor the 1:1 flag is set.
            return barsVisible && ((scopeFlags & fourThreeFlag) | (scopeFlags & oneOneFlag)) == 0 ? View
                    .VISIBLE : View.GONE;
        }

        @Bindable
        public int getRightCornerX() {
            // Same value as getBarRightTopX, so both right corners share one horizontal position.
            return offsetX + previewSize.getWidth() - cropRightInset - cornerWidth + barThickness/2;
        }

        @Bindable
        public int getBarLeftBottomX() {
            return offsetX + cropLeftInset - barThickness / 2;
        }

        @Bindable
        public int getBarBottomCenterX() {
            // Same formula as getBarCenterXOffset, so the top and bottom middle bars line up
            // horizontally.
            return (offsetX * 2 + cropLeftInset + previewSize.getWidth() - cropRightInset - barLength) / 2;
        }

        @Bindable
        public int getCropTopInset() {
            return cropTopInset;
        }

        @Bindable
        public int getCropLeftInset() {
            return cropLeftInset;
        }

        @Bindable
        public int getCropRightInsetValue() {
            // Returns the right inset unchanged.
            return cropRightInset;
        }

        @Bindable
        public int getBarRightTopY() {
            return offsetY + cropTopInset - barThickness / 2;
        }

        @Bindable
        public int getBarLeftCenterY() {
            // This is the vertical counterpart of the centered bar: it centers barLength between
            // offsetY + cropTopInset and offsetY + previewHeight − cropBottomInset.
            return (offsetY * 2 + cropTopInset + previewSize.getHeight() - cropBottomInset - barLength) / 2;
        }

        @Bindable
        public int getBarRightCenterY() {
            // Same formula as getBarLeftCenterY, so the left and right middle bars line up
            // vertically.
            return (offsetY * 2 + cropTopInset + previewSize.getHeight() - cropBottomInset - barLength) / 2;
        }

        @Bindable
        public int getBarRightX() {
            // The bar straddles the right crop edge at offsetX + width - cropRightInset.
            return offsetX + previewSize.getWidth() - cropRightInset - barThickness / 2;
        }

        @Bindable
        public int getCropBottomInset() {
            return cropBottomInset;
        }

        @Bindable
        public int getContainerHeight() {
            // Both container getters return the preview's size rather than a measured container
            // size.
            return previewSize.getHeight();
        }

        @Bindable
        public int getContainerWidth() {
            return previewSize.getWidth();
        }

        @Bindable
        public int getOverlayVisibility() {
            // Unlike the edge bars, the overlay follows barsVisible alone and ignores the scope
            // flags.
            return barsVisible ? View.VISIBLE : View.GONE;
        }
    }
}
