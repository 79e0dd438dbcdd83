/*
 * Runs a mosaic brush screen: touches on the cover layer go to an injected presenter, which
 * answers through the MosaicContract.View methods to draw or erase strokes, size the cover and set
 * the undo, redo, pen, eraser and brush-size controls. The inner ViewModel holds the observable
 * state that the data-binding layout reads, including a cursor that follows the finger. The
 * presenter is null until initFeatures injects it, so it must run before onViewReady installs the
 * touch listener and starts the presenter. The first global layout of the preview container passes
 * that container's size to the presenter through fitToSize.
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

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.mosaic.MosaicContract;
import com.torbelor.model.ps.mosaic.MosaicModule;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityMosaicBinding;

import javax.inject.Inject;

public class MosaicActivity extends BaseNoFragmentActivity implements MosaicContract.View {
    @Inject
    MosaicContract.Presenter presenter;

    /**
     * Kept only so releaseResources can drop it; the presenter itself is unsubscribed in
     * onDestroy.
     */
    private MosaicComponent component;

    private ActivityMosaicBinding binding;
    private ViewModel viewModel;

    /**
     * Observable UI state bound into the layout in initContentView; each setter notifies integer
     * property ids, and a getter whose inputs change without its id being notified leaves the view
     * stale.
     */
    public class ViewModel extends BaseObservable{
        private MosaicContract.PathSizeEnum pathSize;
        /**
         * Pixel width derived from pathSize; the cursor getters subtract half of it to centre the
         * cursor on the touch point.
         */
        private int strokeWidth;

        private boolean undoEnabled = false;
        private boolean redoEnabled = false;
        private boolean cursorVisible = false;
        /**
         * Last touch point in cover-view coordinates, changed in place by setCursorPosition rather
         * than replaced.
         */
        private JalvitiaPoint cursorPosition = new JalvitiaPoint(0, 0);

        /**
         * Several bound getters read pathSize or strokeWidth (size buttons, size icon, cursor
         * offset), so one change re-notifies five ids at once.
         */
        public void setPathSize(MosaicContract.PathSizeEnum pathSize) {
            this.pathSize = pathSize;
            strokeWidth = getPathSizeDimension(pathSize);

            notifyPropertyChanged(159);
            notifyPropertyChanged(67);
            notifyPropertyChanged(167);
            notifyPropertyChanged(48);
            notifyPropertyChanged(8);
        }

        public void setRedoEnabled(boolean redoEnabled) {
            this.redoEnabled = redoEnabled;
            notifyPropertyChanged(72);
        }

        public void setCursorVisible(boolean cursorVisible) {
            this.cursorVisible = cursorVisible;
            notifyPropertyChanged(160);
        }

        public void setUndoEnabled(boolean undoEnabled) {
            this.undoEnabled = undoEnabled;
            notifyPropertyChanged(140);
        }

        /**
         * Click handlers bound in the layout only forward to the presenter or close the screen;
         * none of them changes ViewModel state, which has to come back through the View interface
         * setters.
         */
        public void onUndoClick(View v) {
            presenter.undo();
        }

        public void onCloseClick(View v) {
            close();
        }

        public void onEraserClick(View v) {
            presenter.setPathType(MosaicContract.PathType.ERASER);
        }

        public void onPenClick(View v) {
            presenter.setPathType(MosaicContract.PathType.PEN);
        }

        public void onSaveClick(View v) {
            presenter.save();
        }

        public void onSize1Click(View v) {
            presenter.setPathSize(MosaicContract.PathSizeEnum.SIZE1);
        }

        public void onSize2Click(View v) {
            presenter.setPathSize(MosaicContract.PathSizeEnum.SIZE2);
        }

        public void onSize3Click(View v) {
            presenter.setPathSize(MosaicContract.PathSizeEnum.SIZE3);
        }

        public void onSize4Click(View v) {
            presenter.setPathSize(MosaicContract.PathSizeEnum.SIZE4);
        }

        public void onRedoClick(View v) {
            presenter.redo();
        }

        /**
         * Pen selects btnPen and eraser selects btnEraser, so for these two types exactly
         * one of the labels is selected.
         */
        public void setPathType(MosaicContract.PathType type) {
            // Sets selection on the buttons directly instead of through a bindable property, so no
            // property id is notified here.
            binding.btnPen.setSelected(type == MosaicContract.PathType.PEN);
            binding.btnEraser.setSelected(type == MosaicContract.PathType.ERASER);
        }

        /**
         * Only the position ids are notified; strokeWidth is already set by setPathSize.
         */
        public void setCursorPosition(int x, int y) {
            cursorPosition.setLocation(x, y);
            notifyPropertyChanged(71);
            notifyPropertyChanged(138);
        }

        @Bindable
        public int getCursorX() {
            // Example: touch at (200, 300) with strokeWidth 40 gives a cursor at (180, 280),
            // centring a 40 px cursor on the finger.
            return cursorPosition.getX() - strokeWidth / 2;
        }

        @Bindable
        public int getCursorY() {
            return cursorPosition.getY() - strokeWidth / 2;
        }

        @Bindable
        public int getPathSizeImageRes() {
            switch (pathSize) {
                case SIZE1:
                    return R.drawable.icon_mosaic_size1;
                case SIZE2:
                    return R.drawable.icon_mosaic_size2;
                case SIZE3:
                    return R.drawable.icon_mosaic_size3;
                case SIZE4:
                    return R.drawable.icon_mosaic_size4;
            }
            return -1;
        }

        @Bindable
        public int getCursorVisibility() {
            // INVISIBLE rather than GONE, so the cursor keeps its layout space while hidden.
            return cursorVisible ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public int getRedoImageRes() {
            return redoEnabled ? R.drawable.btn_redo_enable : R.drawable.btn_redo_disable;
        }

        @Bindable
        public int getSize1ImageRes() {
            return pathSize == MosaicContract.PathSizeEnum.SIZE1
                    ? R.drawable.btn_mosaic_size1_selected
                    : R.drawable.btn_mosaic_size1_normal;
        }

        @Bindable
        public int getSize2ImageRes() {
            return pathSize == MosaicContract.PathSizeEnum.SIZE2
                    ? R.drawable.btn_mosaic_size2_selected
                    : R.drawable.btn_mosaic_size2_normal;
        }

        @Bindable
        public int getSize3ImageRes() {
            return pathSize == MosaicContract.PathSizeEnum.SIZE3
                    ? R.drawable.btn_mosaic_size3_selected
                    : R.drawable.btn_mosaic_size3_normal;
        }

        @Bindable
        public int getSize4ImageRes() {
            return pathSize == MosaicContract.PathSizeEnum.SIZE4
                    ? R.drawable.btn_mosaic_size4_selected
                    : R.drawable.btn_mosaic_size4_normal;
        }

        @Bindable
        public int getUndoImageRes() {
            return undoEnabled ? R.drawable.btn_undo_enable : R.drawable.btn_undo_disable;
        }
    }

    @Override
    protected void initFeatures() {
        // Builds a child component from the shared smear-target component plus MosaicModule, then
        // fills the presenter field and attaches this activity as its view.
        component = ComponentManager.getInstance().getSmearTargetComponent()
                .plus(new MosaicModule());
        component.inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {

    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        binding.mosaicCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor moves on every event, before the action is handled, including UP and
                // CANCEL.
                viewModel.setCursorPosition((int)event.getX(), (int)event.getY());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        presenter.onTouchDown(event.getX(), event.getY());
                        // The cursor is scaled by the inverse of the container's zoom, e.g. a
                        // scale factor of 2.0 gives 0.5, so it keeps the same size on screen.
                        float scaleFactor = binding.previewContainer.getScaleFactor();
                        binding.cursorImage.setScaleX(1/scaleFactor);
                        binding.cursorImage.setScaleY(1/ scaleFactor);
                        viewModel.setCursorVisible(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        presenter.onTouchMove(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.t("MosaicActivity")
                                .d("ACTION_UP");
                        presenter.onTouchUp(event.getX(), event.getY());
                        viewModel.setCursorVisible(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        Logger.t("MosaicActivity")
                                .d("ACTION_CANCEL");
                        viewModel.setCursorVisible(false);
                        // On cancel the stroke in progress is discarded rather than committed as
                        // on ACTION_UP.
                        presenter.removeCurrentPath();
                        break;
                }
                // Consuming every event, DOWN included, is what makes the later MOVE and UP events
                // of the gesture arrive here.
                return true;
            }
        });
        // Started only after the touch listener exists, so input is handled from the first
        // presenter callback on.
        presenter.start();
    }

    @Override
    public void clearPaths() {
        binding.mosaicCover.clearLayer();
    }

    @Override
    protected void releaseResources() {
        component = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup contentLayout, Bundle savedInstanceState) {
        // Inflated straight into contentLayout; the binding field is what every later view access
        // goes through.
        binding = ActivityMosaicBinding.inflate(inflater, contentLayout, true);
        binding.previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = binding.previewContainer;
                // The listener removes itself first, so fitToSize runs once, with the container
                // size from the first layout pass.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                presenter.fitToSize(new JalvitiaSize(v.getWidth(), v.getHeight()));
            }
        });
        // Created here, so the touch listener and all View callbacks that use viewModel depend on
        // initContentView having run.
        viewModel = new ViewModel();
        binding.setViewModel(viewModel);
    }

    /**
     * Maps a brush size to its pixel width from dimension resources; used both for the cursor
     * width and for strokes in drawPath.
     */
    private int getPathSizeDimension(MosaicContract.PathSizeEnum pathSize) {
        int size = 0;
        switch (pathSize) {
            case SIZE1:
                size = getResources().getDimensionPixelSize(R.dimen.mosaic_width_1);
                break;
            case SIZE2:
                size = getResources().getDimensionPixelSize(R.dimen.mosaic_width_2);
                break;
            case SIZE3:
                size = getResources().getDimensionPixelSize(R.dimen.mosaic_width_3);
                break;
            case SIZE4:
                size = getResources().getDimensionPixelSize(R.dimen.mosaic_width_4);
                break;
        }
        return size;
    }

    @Override
    public void showBitmaps(Bitmap origin, Bitmap mosaic) {
        // The original image sits underneath; the mosaic bitmap goes on the cover view that
        // receives touches and strokes.
        binding.imagePreview.setImageBitmap(origin);
        binding.mosaicCover.setImageBitmap(mosaic);
    }

    @Override
    public void showImageSize(JalvitiaSize size) {
        View frameLayout = binding.mosaicCoverContainer;
        ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
        // The cover container takes the image's own width and height, so touch coordinates on the
        // cover line up with image coordinates.
        lp.width = size.getWidth();
        lp.height = size.getHeight();
        frameLayout.setLayoutParams(lp);
    }

    @Override
    public void redrawPaths() {
        binding.mosaicCover.refresh();
    }

    @Override
    public void drawPath(MosaicContract.MosaicPath mosaicPath) {
        // The resource width is divided by the path's scale factor and truncated, e.g. 40 px at
        // scale 2.0 gives a 20 px stroke, and 25 px gives 12.
        switch (mosaicPath.getPathType()) {
            case ERASER:
                binding.mosaicCover.eraseStroke(mosaicPath.getPath(),
                    (int) (getPathSizeDimension(mosaicPath.getPathSizeEnum()) / mosaicPath.getScaleFactor()));
                break;
            case PEN:
                binding.mosaicCover.drawStroke(mosaicPath.getPath(),
                    (int) (getPathSizeDimension(mosaicPath.getPathSizeEnum()) / mosaicPath.getScaleFactor()));
                break;
        }
    }

    @Override
    public Bitmap getCanvasBitmap() {
        View v = binding.mosaicCover;

        // The drawing cache is enabled only long enough to copy it; the ARGB_8888 immutable copy
        // stays valid after the cache is disabled again.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap b = v.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        v.setDrawingCacheEnabled(false);
        return b;
    }

    @Override
    public void setPathType(MosaicContract.PathType type) {
        viewModel.setPathType(type);
    }

    @Override
    public void setPathSize(MosaicContract.PathSizeEnum pathSize) {
        viewModel.setPathSize(pathSize);
    }

    @Override
    public void setRedoEnabled(boolean enabled) {
        viewModel.setRedoEnabled(enabled);
    }

    @Override
    public void setUndoEnabled(boolean enabled) {
        viewModel.setUndoEnabled(enabled);
    }

    @Override
    public float getScaleFactor() {
        return binding.previewContainer.getScaleFactor();
    }

    @Override
    public void close() {
        finish();
    }
}
