/*
 * Implements the paste-board view. initContent inflates the layout, injects the presenter and
 * renderer from ComponentManager's board component, attaches itself and starts the presenter;
 * onViewCreated then hands the board to the renderer and reports the target container's size once
 * layout has run. Button clicks go to the presenter or close the activity, and the paste library
 * panel fades in and out. Picking a face chains two activities: the image picker returns as
 * request 1, whose file starts a hand capture returning as request 2, whose face file goes to the
 * presenter.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.face.FaceCaptureActivityIntentBuilder;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ImagePasteFragment extends BaseFragment
        implements ImagePasteContract.View<BitmapCacheFileTarget.BitmapCache> {
    @Inject
    ImagePasteContract.Presenter presenter;

    @Bind(R.id.board)
    FrameLayout board;
    @Inject
    IPastePicRender pasteRender;
    @Bind(R.id.sectionView)
    PasteSectionView pasteSectionView;
    @Bind(R.id.target)
    ImageView targetView;
    @Bind(R.id.targetContainer)
    View targetContainer;

    @Bind(R.id.imagePasteLib)
    View imagePasteLib;
    /**
     * Both animations are loaded on first use and then reused.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    private void hidePasteLib() {
        if (fadeOutAnimation == null) {
            fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
        }
        imagePasteLib.startAnimation(fadeOutAnimation);
        imagePasteLib.setVisibility(View.GONE);
    }

    private void showPasteLib() {
        if (fadeInAnimation == null) {
            fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        }
        imagePasteLib.setVisibility(View.VISIBLE);
        imagePasteLib.startAnimation(fadeInAnimation);
    }

    @Override
    public void openImagePicker() {
        // Single-image selection in folder mode, rooted at the album directory; the result comes
        // back to onActivityResult as request 1.
        ImagePicker.create(this)
                .folderMode(true)
                .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                .single()
                .start(1);
    }

    @Override
    public boolean hidePasteLibIfVisible() {
        // Only a VISIBLE panel counts; INVISIBLE or GONE give false and leave it alone.
        if (imagePasteLib.getVisibility() == View.VISIBLE) {
            hidePasteLib();
            return true;
        }

        return false;
    }

    @OnClick(R.id.btnApply)
    void applyClick() {
        presenter.apply();
    }

    @Override
    public void showResult(BitmapCacheFileTarget.BitmapCache result) {
        result.display(targetView);
    }

    @OnClick(R.id.btnCancel)
    void cancelClick() {
        // Closes without calling the presenter, so nothing is applied.
        getActivity().finish();
    }

    @Override
    public void finishEditing() {
        getActivity().finish();
    }

    @Override
    public void setPasteSections(List<PasteSectionView.Section> sections) {
        pasteSectionView.setPasteSections(sections);
    }

    @Override
    public void refreshBoard() {
        pasteRender.refreshPics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    List<Image> images = ImagePicker.getImages(data);
                    // An OK result with no images is ignored; with several, only the first is
                    // used.
                    if (images != null && images.size() > 0) {
                        Image image = images.get(0);
                        File imageFile = new File(image.getPath());
                        // Hand capture. Its result comes back as request 2.
                        startActivityForResult(
                                new FaceCaptureActivityIntentBuilder(imageFile)
                                        .setTitle(R.string.capture_stuff_by_hand)
                                        .createIntent(getActivity()),
                                2);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The capture screen returns the face as a serializable File under the
                    // "faceFile" extra; a missing extra yields null, which is passed on unchanged.
                    File faceFile = (File) data.getSerializableExtra("faceFile");
                    presenter.onFaceFileSelected(faceFile);
                }
                break;
        }
    }

    @OnClick({R.id.btnClose, R.id.btnShowPasteLib})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                hidePasteLib();
                break;
            case R.id.btnShowPasteLib:
                showPasteLib();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels presenter work first, then clears the board component, which the activity's
        // releaseResources clears as well.
        presenter.unsubscribe();

        ComponentManager.getInstance().clearImagePastePicBoardComponent();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the pastes every time the fragment comes back to the foreground, such as after
        // returning from TextEditActivity.
        refreshBoard();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Width and height are zero before layout, so the size is read in the first global layout
        // callback; the listener removes itself there so later layouts don't report the size
        // again.
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int width = targetContainer.getWidth();
                        int height = targetContainer.getHeight();
                        presenter.onBoardSizeChanged(new JalvitiaSize(width, height));
                    }
                });

        // The renderer draws into board, which setBoardSize resizes later.
        pasteRender.print(board);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_image_paste, container, true);
        // Injection must come before attachView and start, since both go through presenter.
        ComponentManager.getInstance()
                .getImagePastePicBoardComponent()
                .inject(this);
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void setBoardSize(JalvitiaSize size) {
        // The cast requires board to sit in a FrameLayout; setting the params again makes the new
        // width and height take effect.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) board.getLayoutParams();
        layoutParams.width = size.getWidth();
        layoutParams.height = size.getHeight();
        board.setLayoutParams(layoutParams);
    }
}
