/*
 * Runs the face paste editing screen: the presenter, render and picture factory are injected in
 * initFeatures, and the activity then attaches itself to the presenter as its view. The binding's
 * PathBlurView reports undo and redo history into the inner ViewModel, whose bound getters turn
 * flags into visibilities, icons and colors. The presenter drives the screen through the
 * FacePasteContract.View methods (canvas size, preview bitmaps, paste sections, download progress
 * and finished files), while clicks go back to it through ViewModel handlers and the paste item
 * callbacks. The presenter starts in onViewReady and is unsubscribed in onDestroy.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.facepaste.FacePasteContract;
import com.torbelor.model.ps.facepaste.FacePasteModule;
import com.torbelor.model.ps.facepaste.FacePastePresenter;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityFacePasteBinding;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.view.PathBlurView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FacePasteActivity extends BaseNoFragmentActivity implements FacePasteContract.View,
        PasteItemViewModel.IPasteItemCallback {
    /**
     * Created in initContentView; the bound handlers, the history callback and the show methods
     * all go through it, so none of them may run before the layout is built.
     */
    private ViewModel viewModel;
    private ActivityFacePasteBinding binding;
    private int mosaicWidth;

    /**
     * {@link PasteItemViewModel}按{@link PasteItem#getPreviewUrl()}
     * 分类存放
     */
    private Map<String, List<PasteItemViewModel>> itemViewModels = new HashMap<>();

    /**
     * Not private so that the generated members injector can assign it directly.
     */
    @Inject FacePastePresenter presenter;
    @Inject IPastePicRender render;
    @Inject PastePicFactory pastePicFactory;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private FacePasteComponent component;

    @Override
    protected void initBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initFeatures() {
        // Builds the screen's component from the shared smear target component plus the two screen
        // modules; the view module is given null.
        component = ComponentManager.getInstance().getSmearTargetComponent()
                .plus(
                        new FacePasteModule(),
                        new FacePasteViewModule(null)
                );
        // Must come before attachView below, because presenter is still null until inject assigns
        // it.
        component.inject(this);

        presenter.attachView(this);
        mosaicWidth = getResources().getDimensionPixelOffset(R.dimen.mosaic_width_4);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        viewModel = new ViewModel();

        // Inflates straight into the container (attach is true) and keeps the binding for every
        // later view lookup.
        binding = ActivityFacePasteBinding.inflate(inflater, container, true);
        binding.setViewModel(viewModel);
        // Of the callbacks only onHistoryChanged acts: it copies the PathBlurView history state
        // into the flags that gate undo and redo clicks and choose their icons.
        binding.pathBlurView.setCallback(new PathBlurView.Callback() {
            @Override
            public void onHistoryChanged(boolean canUndo, boolean canRedo) {
                viewModel.setCanRedo(canRedo);
                viewModel.setCanUndo(canUndo);
            }

            @Override
            public void onDragStart() {

            }

            @Override
            public void onScale(float v) {

            }

            @Override
            public void onTranslate(float v, float v1) {

            }

            @Override
            public void onScaleBegin() {

            }
        });

        // Arms a one-shot listener so the presenter gets the preview area's size once the first
        // layout has measured it.
        reportViewSize();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The presenter is started only once the view is ready, and the render then draws its
        // pictures onto the board view.
        presenter.start();
        render.print(binding.board);
    }

    @Override
    protected void releaseResources() {
        component = null;
    }

    @Override
    public void showSaveDialog() {
        // Acts only by asking the render to refresh its pictures.
        render.refreshPics();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's work after the activity is torn down; presenter stays referenced
        // until then.
        presenter.unsubscribe();
    }

    @Override
    public void showPicker() {
        viewModel.setBottomBarVisible(true);
    }

    @Override
    public void showEraser() {
        viewModel.setBottomBarVisible(false);
    }

    @Override
    public void showPen() {
        if (fadeOutAnimation == null) {
            fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        }

        binding.facePasteLib.startAnimation(fadeOutAnimation);
        binding.facePasteLib.setVisibility(View.GONE);
    }

    @Override
    public void setCanvasSize(JalvitiaSize size) {
        // The board and the blur view get the same size so their pixels line up.
        ViewGroup.LayoutParams boardLayoutParams = binding.board.getLayoutParams();
        boardLayoutParams.width = size.getWidth();
        boardLayoutParams.height = size.getHeight();
        binding.board.setLayoutParams(boardLayoutParams);

        ViewGroup.LayoutParams lp = binding.pathBlurView.getLayoutParams();
        lp.width = size.getWidth();
        lp.height = size.getHeight();
        binding.pathBlurView.setLayoutParams(lp);
    }

    @Override
    public void showPreview(Bitmap origin, Bitmap preview) {
        binding.pathBlurView.setBitmaps(origin, preview);
    }

    @Override
    public void showSections(List<PasteSection> sections) {
        List<PasteSectionView.Section> sectionViewSections = new ArrayList<>();
        for (PasteSection section : sections) {
            List<IJalvitiaListItem> listItems = new ArrayList<>();
            for (PasteItem pasteItem : section.getItems()) {
                PasteItemViewModel pasteItemViewModel = new PasteItemViewModel(pasteItem, this);
                List<PasteItemViewModel> pasteItemViewModels;

                // The first item seen for a URL creates and registers its list; later items with
                // that URL append to it.
                if (itemViewModels.containsKey(pasteItem.getPreviewUrl())) {
                    pasteItemViewModels = itemViewModels.get(pasteItem.getPreviewUrl());
                } else {
                    pasteItemViewModels = new ArrayList<>();
                    itemViewModels.put(pasteItem.getPreviewUrl(), pasteItemViewModels);
                }

                pasteItemViewModels.add(pasteItemViewModel);
                listItems.add(pasteItemViewModel);
            }

            sectionViewSections.add(
                new PasteSectionView.Section(
                    section.getTitle(),
                    section.getUrl(),
                    section.getSelectedUrl(),
                    listItems
                )
            );
        }

        binding.sectionView.setPasteSections(sectionViewSections);
    }

    @Override
    public void showTextAt(String facePicUrl, float progress) {
        if (itemViewModels.containsKey(facePicUrl)) {
            for (PasteItemViewModel pasteItemViewModel : itemViewModels.get(facePicUrl)) {
                pasteItemViewModel.setProgress(progress);
            }
        }
    }

    @Override
    public void showExportedFile(String facePicUrl, File facePicFile) {
        if (itemViewModels.containsKey(facePicUrl)) {
            for (PasteItemViewModel pasteItemViewModel : itemViewModels.get(facePicUrl)) {
                pasteItemViewModel.setDownloadedFile(facePicFile);
            }
        }
    }

    /**
     * Each call registers a fresh listener that removes itself on its first layout pass, so the
     * presenter gets exactly one size per call; showPanel and showProgress call it again after
     * changing visibility.
     */
    private void reportViewSize() {
        binding.preview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.preview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                presenter.updateSize(
                        new JalvitiaSize(
                                binding.preview.getWidth(),
                                binding.preview.getHeight()
                        )
                );
            }
        });
    }

    @Override
    public void hideToolbar() {
        viewModel.showProgress();
    }

    @Override
    public Bitmap getOriginalBitmap() {
        return binding.pathBlurView.getBluredBitmap();
    }


    @Override
    public void clearBlurPaths() {
        viewModel.showPanel();
    }

    @Override
    public void undoBlur() {
        if (fadeInAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        }

        binding.facePasteLib.setVisibility(View.VISIBLE);
        binding.facePasteLib.startAnimation(fadeInAnimation);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Inner, non-static class because its handlers need the activity's binding and presenter;
     * every setter notifies the matching bound property so the layout picks up the change.
     */
    public class ViewModel extends BaseObservable {
        // notifyPropertyChanged() takes the generated data binding ids of the bound getters
        private boolean mainVisible = true;
        private boolean progressVisible = false;
        private boolean bottomBarVisible = false;
        /**
         * Drives the four blur and eraser getters; true goes with PathBlurView mode 0.
         */
        private boolean blurSelected = true;
        private boolean canUndo = false;
        private boolean canRedo = false;

        /**
         * canUndo only changes through the history callback, so a click is dropped while the blur
         * view has nothing to undo.
         */
        public void onUndoClick(View view) {
            if (canUndo)
                binding.pathBlurView.undo();
        }

        public void onRedoClick(View view) {
            if (canRedo)
                binding.pathBlurView.redo();
        }

        /**
         * The mode buttons and their labels share the same handlers below.
         */
        public void onEraserModeClick(View view) {
            onEraseClick(view);
        }

        public void onBlurModeClick(View view) {
            onBlurClick(view);
        }


        public void onBlurClick(View v) {
            binding.pathBlurView.setMode(0);
            blurSelected = true;

            // All four notifications are needed because each of the four getters reads
            // blurSelected; missing one would leave a stale icon or color.
            notifyPropertyChanged(BR.blurIcon);
            notifyPropertyChanged(BR.eraserIcon);
            notifyPropertyChanged(BR.blurTextColor);
            notifyPropertyChanged(BR.eraserTextColor);
        }

        public void onStepOneClick(View view) {
            // Step navigation, saving and closing go only to the presenter, which answers through
            // the view methods.
            presenter.goToStepOne();
        }


        public void onSaveClick(View v) {
            presenter.saveImage();
        }

        public void onStepTwoClick(View v) {
            presenter.goToStepTwo();
        }

        public void onBackClick(View v) {
            presenter.closeEditor();
        }

        public void onEraseClick(View v) {
            // Mode 1 goes with blurSelected false. It sends the same notifications as
            // onBlurClick.
            binding.pathBlurView.setMode(1);
            blurSelected = false;

            notifyPropertyChanged(BR.blurIcon);
            notifyPropertyChanged(BR.eraserIcon);
            notifyPropertyChanged(BR.blurTextColor);
            notifyPropertyChanged(BR.eraserTextColor);
        }

        public void onUndoStepClick(View v) {
            onUndoClick(v);
        }

        /**
         * Used by showPicker and showEraser to show or hide the bottom bar.
         */
        public void setBottomBarVisible(boolean shown) {
            bottomBarVisible = shown;
            notifyPropertyChanged(BR.bottomBarVisibility);
        }

        /**
         * Updates the flag that gates onUndoClick and picks getUndoIcon.
         */
        public void setCanUndo(boolean canUndo) {
            this.canUndo = canUndo;
            notifyPropertyChanged(113);
        }

        /**
         * Updates the flag that gates onRedoClick and picks getRedoIcon.
         */
        public void setCanRedo(boolean canRedo) {
            this.canRedo = canRedo;
            notifyPropertyChanged(70);
        }

        /**
         * Shows the main panel, hides the progress view, re-measures the preview and lets the blur
         * view take touches again.
         */
        public void showPanel() {
            this.mainVisible = true;
            this.progressVisible = false;

            notifyPropertyChanged(BR.panelVisibility);
            notifyPropertyChanged(BR.progressVisibility);

            reportViewSize();

            binding.pathBlurView.setTouchAble(true);
        }

        /**
         * Opposite of showPanel: blocks touches on the blur view while the progress view is up.
         */
        public void showProgress() {
            this.mainVisible = false;
            this.progressVisible = true;

            notifyPropertyChanged(BR.panelVisibility);
            notifyPropertyChanged(BR.progressVisibility);

            reportViewSize();

            binding.pathBlurView.setTouchAble(false);
        }

        @Bindable
        public int getPanelVisibility() {
            // GONE rather than INVISIBLE, so a hidden panel gives its space to the rest of the
            // layout, which is why the size is reported again.
            return mainVisible ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getProgressVisibility() {
            return progressVisible ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getBottomBarVisibility() {
            return bottomBarVisible ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getUndoIcon() {
            return canUndo ? R.drawable.btn_undo_enable : R.drawable.btn_undo_disable;
        }

        @Bindable
        public int getRedoIcon() {
            return canRedo ? R.drawable.btn_redo_enable : R.drawable.btn_redo_disable;
        }

        @Bindable
        public int getBlurIcon() {
            return blurSelected ? R.drawable.btn_face_blur_selected : R.drawable.btn_face_blur_normal;
        }

        @Bindable
        public int getBlurTextColor() {
            return blurSelected ? R.color.imageFaceTextSelected : R.color.imageFaceTextNormal;
        }

        /**
         * Eraser icon and color are the inverse of the blur ones, so exactly one of the two
         * buttons looks selected.
         */
        @Bindable
        public int getEraserIcon() {
            return blurSelected ? R.drawable.btn_face_eraser_normal : R.drawable.btn_face_eraser_selected;
        }

        @Bindable
        public int getEraserTextColor() {
            return blurSelected ? R.color.imageFaceTextNormal : R.color.imageFaceTextSelected;
        }

    }

    @Override
    public void onItemSelected(PasteItem pasteItem) {
        // Item selection is forwarded unchanged; the presenter decides what to fetch or show.
        presenter.selectItem(pasteItem);
    }

    @Override
    public void onItemDownloaded(PasteItem pasteItem, File file) {
        // Called once an item's file is on disk, so the presenter can apply that face picture.
        presenter.applyFace(pasteItem, file);
    }
}
