/*
 * Shows an image in a zoomable preview, records finger strokes over it as pen paths, and acts as
 * the view half of a presenter contract. Touch events on the pen cover go to the presenter, which
 * calls back drawPath, clearPaths, refresh and the undo, redo, color and size setters. Those
 * setters update the inner ViewModel, whose bindable getters drive the layout through data
 * binding. initFeatures must inject the presenter before the layout listener or onViewReady runs,
 * since both call it. The color bar sends color picks to the presenter and cursor drags back to
 * this activity, which places a cursor from the recorded window offsets and cursor size.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.pen.PenContract;
import com.torbelor.model.ps.pen.PenContract.PathSizeEnum;
import com.torbelor.model.ps.pen.PenModule;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityPenBinding;
import com.torbelor.psmaster.util.ColorBarUtil;
import com.torbelor.psmaster.view.ColorBar;

import javax.inject.Inject;

public class PenActivity extends BaseNoFragmentActivity implements PenContract.View, ColorBar.IColorCursorPositionCallback {
    private ActivityPenBinding binding;
    private ViewModel viewModel;
    private PenComponent component;
    @Inject
    PenContract.Presenter presenter;
    /**
     * Read by ViewModel.getCursorVisibility; true while the color bar cursor moves, false once a
     * drag ends.
     */
    private boolean cursorVisible;
    /**
     * Window position of the layout root, subtracted in getCursorX and getCursorY to turn the
     * reported cursor point into layout coordinates.
     */
    private int windowOffsetX;
    private int windowOffsetY;
    /**
     * Last cursor point reported by the color bar, treated as window coordinates.
     */
    private int pointX;
    private int pointY;
    /**
     * Size of the cursor container, halved to centre the cursor on the reported point.
     */
    private int cursorWidth;
    private int cursorHeight;

    @Override
    protected void initFeatures() {
        // The pen component is built with plus on the smear target component, so that component
        // must already exist when this activity starts.
        component = ComponentManager.getInstance().getSmearTargetComponent().plus(new PenModule());
        component.inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        // Only the component reference is dropped here; the presenter is unsubscribed separately
        // in onDestroy.
        component = null;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {

    }

    /**
     * Snapshots the pen cover through its drawing cache; the copy is taken before the cache is
     * disabled, so the returned bitmap stays valid after the cache is released.
     */
    @Override
    public Bitmap getBitmap() {
        View view = binding.penCover;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap rest = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        view.setDrawingCacheEnabled(false);
        return rest;
    }

    @Override
    public float getStrokeScale() {
        // Current zoom factor of the preview container.
        return binding.previewContainer.getScaleFactor();
    }

    @Override
    public void showBitmap(Bitmap originBitmap) {
        binding.imagePreview.setImageBitmap(originBitmap);
    }

    @Override
    public void setUndoEnabled(boolean enable) {
        viewModel.setUndoEnabled(enable);
    }

    @Override
    public void setRedoEnabled(boolean enable) {
        viewModel.setRedoEnabled(enable);
    }

    @Override
    public void setColor(int color) {
        viewModel.setColor(color);
    }

    @Override
    public void setSize(JalvitiaSize size) {
        // Sizes the pen cover container to the size the presenter passes in, keeping the existing
        // layout params object and reapplying it.
        View cover = binding.penCoverContainer;
        ViewGroup.LayoutParams lp = cover.getLayoutParams();
        lp.width = size.getWidth();
        lp.height = size.getHeight();
        cover.setLayoutParams(lp);
    }

    @Override
    public void setPathSize(PenContract.PathSizeEnum pathSize) {
        viewModel.setPathSize(pathSize);
    }

    /**
     * Maps each path size to a pixel dimension resource; an unmatched value leaves the width at 0.
     */
    private int getPathWidth(PathSizeEnum pathSizeEnum) {
        int pathWidth = 0;
        switch (pathSizeEnum) {
            case SIZE1:
                pathWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_1);
                break;
            case SIZE2:
                pathWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_2);
                break;
            case SIZE3:
                pathWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_3);
                break;
            case SIZE4:
                pathWidth = getResources().getDimensionPixelSize(R.dimen.pen_width_4);
                break;
        }
        return pathWidth;
    }

    @Override
    public void drawPath(PenContract.PenPath path) {
        float scale = path.getScaleFactor();
        // The base width is divided by the zoom factor stored with the path and truncated to int:
        // a 20 px pen at scale 2.0 draws 10 px, at scale 3.0 it draws 6 (6.67 truncated).
        binding.penCover.drawStroke(path.getPath(), (int)(getPathWidth(path.getPathSizeEnum())/scale), path.getColor());
    }

    @Override
    public void clearPaths() {
        binding.penCover.clear();
    }

    @Override
    public void refresh() {
        binding.penCover.refresh();
    }

    // The numbers passed to notifyPropertyChanged are the generated data binding property ids.
    @Override
    public void onCursorDragEnd() {
        cursorVisible = false;
        viewModel.notifyPropertyChanged(BR.cursorVisibility);
    }

    @Override
    public void onCursorPositionChanged(JalvitiaPoint jalvitiaPoint) {
        // Shows the cursor, stores the point, and notifies three bound properties by raw id plus
        // cursor visibility so the layout moves and colors the cursor.
        cursorVisible = true;
        pointX = jalvitiaPoint.getX();
        pointY = jalvitiaPoint.getY();
        viewModel.notifyPropertyChanged(85);
        viewModel.notifyPropertyChanged(125);
        viewModel.notifyPropertyChanged(84);
        viewModel.notifyPropertyChanged(BR.cursorVisibility);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout straight into the container supplied by the base activity.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_pen, container, true);

        binding.previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 避免调用多次
                final View zoomContainer = binding.previewContainer;
                zoomContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Runs after the first layout pass, so the zoom container reports its measured
                // size instead of 0 by 0.
                presenter.updateSize(new JalvitiaSize(zoomContainer.getWidth(), zoomContainer.getHeight()));

                // The root's location in the window becomes the offset subtracted from cursor
                // points.
                int[] xy = new int[2];
                binding.getRoot().getLocationInWindow(xy);
                windowOffsetX = xy[0];
                windowOffsetY = xy[1];
                // The cursor is centred using the cursor container's size, so these must be read
                // before getCursorX and getCursorY give useful values.
                cursorWidth = binding.cursorContainer.getWidth();
                cursorHeight = binding.cursorContainer.getHeight();
            }
        });

        viewModel = new ViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.penCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event first updates the bound touch point, in pen cover coordinates,
                // before the action is handled.
                viewModel.setTouchPoint((int)event.getX(), (int)event.getY());
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        presenter.onTouchDown(event.getX(), event.getY());

                        // Scales the pen preview image by the inverse of the zoom factor at the
                        // start of each stroke, e.g. 0.5 at zoom 2.
                        float scale = binding.previewContainer.getScaleFactor();
                        binding.penPreviewImage.setScaleX(1/scale);
                        binding.penPreviewImage.setScaleY(1/scale);
                        viewModel.setTouching(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        presenter.onTouchMove(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        presenter.onTouchUp(event.getX(), event.getY());
                        viewModel.setTouching(false);
                        break;
                    // A cancelled gesture discards the path in progress instead of committing it
                    // as ACTION_UP does.
                    case MotionEvent.ACTION_CANCEL:
                        viewModel.setTouching(false);
                        presenter.discardCurrentPath();
                        break;
                }

                // Returning true for every event, including ACTION_DOWN, keeps the move and up
                // events of the gesture coming to this listener.
                return true;
            }
        });

        // The pen palette omits the transparent color.
        binding.colorBar.setColors(ColorBarUtil.getColorsWithoutTransparent());
        binding.colorBar.setColorCallback(new ColorBar.IColorCallback() {
            @Override
            public void onColorChanged(int color) {
                presenter.setColor(color);
            }
        });

        binding.colorBar.setPositionCallback(this);

        // Started last, after the touch listener and color bar callbacks are in place.
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    /**
     * Inner, non-static class so its getters can read the activity's cursor fields and its
     * handlers can call the presenter and finish; it starts with size SIZE3, black, and undo and
     * redo disabled.
     */
    public class ViewModel extends BaseObservable {
        private int touchX;
        private int touchY;
        private boolean touching = false;
        private boolean redoEnabled = false;
        private boolean undoEnabled = false;
        private PenContract.PathSizeEnum pathSize = PathSizeEnum.SIZE3;
        private int color = Color.BLACK;

        /**
         * Several bound values depend on the color, so each is notified, one of them by raw id.
         */
        public void setColor(int color) {
            this.color = color;
            notifyPropertyChanged(BR.whiteVisibility);
            notifyPropertyChanged(BR.color);
            notifyPropertyChanged(85);
        }

        @Bindable
        public int getWhiteVisibility() {
            return color == Color.WHITE ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public int getTouchingVisibility() {
            return touching ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public int getColor() {
            return color;
        }

        @Bindable
        public int getTouchX() {
            return touchX;
        }

        @Bindable
        public int getTouchY() {
            return touchY;
        }

        @Bindable
        public int getCursorVisibility() {
            return cursorVisible ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public Drawable getColorDrawable() {
            // A fully transparent color would draw nothing, so it is shown as a grid background
            // instead of a ColorDrawable.
            if (color == Color.TRANSPARENT) {
                return getResources().getDrawable(R.drawable.transparent_grid_bg);
            } else {
                return new ColorDrawable(color);
            }
        }

        @Bindable
        public int getCursorX() {
            // Centres the cursor on the point: point x 300, root offset 50 and cursor width 40
            // give 300 - 50 - 20 = 230.
            return pointX - windowOffsetX - cursorWidth/2;
        }

        @Bindable
        public int getCursorY() {
            // Same centring on the vertical axis, using the root's window y offset and half the
            // cursor height.
            return pointY - windowOffsetY - cursorHeight/2;
        }

        @Bindable
        public int getUndoIcon() {
            return undoEnabled ? R.drawable.btn_undo_enable : R.drawable.btn_undo_disable;
        }

        @Bindable
        public int getRedoIcon() {
            return redoEnabled ? R.drawable.btn_redo_enable : R.drawable.btn_redo_disable;
        }


        @Bindable
        public int getSize1Icon() {
            return pathSize == PathSizeEnum.SIZE1 ? R.drawable.btn_mosaic_size1_selected : R.drawable.btn_mosaic_size1_normal;
        }

        @Bindable
        public int getSize2Icon() {
            return pathSize == PathSizeEnum.SIZE2 ? R.drawable.btn_mosaic_size2_selected : R.drawable.btn_mosaic_size2_normal;
        }

        @Bindable
        public int getSize3Icon() {
            return pathSize == PathSizeEnum.SIZE3 ? R.drawable.btn_mosaic_size3_selected : R.drawable.btn_mosaic_size3_normal;
        }

        @Bindable
        public int getSize4Icon() {
            return pathSize == PathSizeEnum.SIZE4 ? R.drawable.btn_mosaic_size4_selected : R.drawable.btn_mosaic_size4_normal;
        }

        @Bindable
        public int getSizeIcon() {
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
            // Returned only when no size case matches.
            return -1;
        }

        public void onUndoClick(View view) {
            // The button stays clickable; this flag decides whether the presenter is actually
            // asked to undo.
            if (undoEnabled) {
                presenter.undo();
            }
        }

        public void onRedoClick(View view) {
            if (redoEnabled) {
                presenter.redo();
            }
        }

        public void setTouching(boolean touching) {
            this.touching = touching;

            notifyPropertyChanged(160);
        }

        public void setPathSize(PathSizeEnum pathSize) {
            this.pathSize = pathSize;
            notifyPropertyChanged(8);
            notifyPropertyChanged(BR.size1Icon);
            notifyPropertyChanged(BR.size2Icon);
            notifyPropertyChanged(BR.size3Icon);
            notifyPropertyChanged(BR.size4Icon);
        }

        public void setRedoEnabled(boolean redoEnabled) {
            this.redoEnabled = redoEnabled;
            notifyPropertyChanged(70);
        }

        /**
         * Called for every touch event, so each event triggers two property notifications.
         */
        public void setTouchPoint(int x, int y) {
            touchX = x;
            touchY = y;


            notifyPropertyChanged(71);
            notifyPropertyChanged(138);
        }

        public void setUndoEnabled(boolean undoEnabled) {
            this.undoEnabled = undoEnabled;
            notifyPropertyChanged(113);
        }

        /**
         * Closes directly, without saving through the presenter.
         */
        public void onCloseClick(View view) {
            finish();
        }

        /**
         * Saving goes through the presenter, which ends the screen through close when it decides
         * to.
         */
        public void onDoneClick(View view) {
            presenter.save();
        }

        /**
         * Size clicks go through the presenter rather than the ViewModel, so the size icons change
         * only when setPathSize is called back.
         */
        public void onSize1Click(View view) {
            presenter.setPathSize(PathSizeEnum.SIZE1);
        }

        public void onSize2Click(View view) {
            presenter.setPathSize(PathSizeEnum.SIZE2);
        }

        public void onSize3Click(View view) {
            presenter.setPathSize(PathSizeEnum.SIZE3);
        }

        public void onSize4Click(View view) {
            presenter.setPathSize(PathSizeEnum.SIZE4);
        }
    }
}
