/*
 * Edits one GIF template. When the view is created it starts a spinning loading icon and asks the
 * presenter to load the template, then shows the preview through Fresco and builds one data-bound
 * form per distinct input frame. The inputs list is handed to the presenter when make is pressed.
 * Image inputs store their index in pendingInputIndex before opening a picture chooser. After a
 * render the presenter calls scanFile, saveToEmotion and openResult in that order, so emotionId is
 * set before the result screen opens, and an OK result from that screen finishes the activity.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Animatable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.torbelor.psmaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建 Gif 动图的 Fragment
 */
public class CoolGifFragment extends UmengBaseFragment implements CoolGifContract.View {
    /**
     * An input's position in this list is also its index. Later frames carry that index in
     * getObj() so they can attach to the right input.
     */
    private List<InputModel> inputs = new ArrayList<>();
    private CoolGifContract.Presenter presenter;
    /**
     * Created on the first showProgressDialog and reused after that.
     */
    private DownloadFontDialogFragment progressDialog;
    /**
     * Id returned by saveToEmotion and passed on to the result screen; it stays 0 until a GIF has
     * been saved.
     */
    private long emotionId;
    /**
     * Index in inputs of the image input whose chooser is open; -1 means none.
     */
    private int pendingInputIndex = -1;

    @Bind(R.id.loading)
    ImageView greenLoading;

    @Bind(R.id.img)
    SimpleDraweeView img;

    @Bind(R.id.inputs)
    LinearLayout inputsContainer;

    @Bind(R.id.preview_container)
    FrameLayout previewContainer;

    /**
     * The two-argument inflate attaches the layout to container directly.
     */
    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_cool_gif, container);
    }

    /**
     * The icon has to be spinning before presenter.start(), because the preview callback stops it.
     * setPresenter must have been called before this runs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startLoadingAnimation();

        presenter.start();
    }

    /**
     * The output folder comes from ArchiveUtils; validation and rendering are left to the
     * presenter.
     */
    @OnClick(R.id.make)
    void make() {
        File dir = ArchiveUtils.getExternalDir(context);
        presenter.makeGif(dir, inputs);
    }

    /**
     * Stopping the presenter cancels its template-load subscription once the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void setPresenter(CoolGifContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Requires the host activity to be a CoolGifActivity.
     */
    @Override
    public void setTitle(String title) {
        ((CoolGifActivity) getActivity()).setTitleText(title);
    }

    @Override
    public void showPreview(final Uri previewUri) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // 图片获取成功后，取消图标加载动画
                ImageView greenLoading = CoolGifFragment.this.greenLoading;
                // The field is null after unbind, and the image callback can arrive after the view
                // is destroyed.
                if (greenLoading != null) {
                    greenLoading.clearAnimation();
                    greenLoading.setVisibility(View.GONE);
                }

                ViewGroup.LayoutParams layoutParams = previewContainer.getLayoutParams();

                // Scales the container's height to the image's aspect ratio at the current width.
                // For example, a 300px-wide container and a 200x100 image give 300*100/200 =
                // 150px, with integer division rounding down.
                int height = previewContainer.getWidth() * imageInfo.getHeight() / imageInfo.getWidth();
                layoutParams.height = height;
                previewContainer.setLayoutParams(layoutParams);
            }
        };
        // Auto-play starts an animated preview as soon as it loads.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(previewUri)
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
                .build();
        img.setController(controller);
    }

    private void startLoadingAnimation() {
        greenLoading.setVisibility(View.VISIBLE);

        // One full turn around the view's centre every 1.5 s, repeated until clearAnimation is
        // called in the preview callback.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator(context, null));
        greenLoading.startAnimation(rotateAnimation);
    }

    @Override
    public void showInputs(List<Frame> frames) {
        // A single LayoutParams with a 10dp top margin is shared by every input row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DisplayUtil.dpToPx(10, getContext()), 0, 0);
        for (Frame frame : frames) {
            // The factory gets the next free index, inputs.size(). A null result marks a follow-up
            // frame whose owner index is stored in frame.getObj().
            InputModel inputModel = InputModelFactory.create(context, frame, inputs.size());
            if (inputModel == null) {
                // 已有输入的后续帧，追加到对应的输入上
                int index = (int) frame.getObj();
                inputs.get(index).addFrame(frame);
                continue;
            }

            inputs.add(inputModel);

            if (inputModel instanceof ImageInputModel) {
                ((ImageInputModel) inputModel).setOnClickListener(new ImageInputModel.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Each listener captures its own inputModel, so the index recorded is that
                        // of the row that was tapped; request code 1 comes back to
                        // onActivityResult.
                        pendingInputIndex = inputModel.getIndex();
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                    }
                });
            }

            // The model supplies both the row layout and the binding variable id, and setBinding
            // stores the binding on the model.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    inputModel.getLayoutId(), null, false);
            binding.setVariable(inputModel.getInputType(), inputModel);

            View root = binding.getRoot();
            root.setLayoutParams(lp);

            inputModel.setBinding(binding);

            inputsContainer.addView(root);
        }
    }

    /**
     * Saves the file under the template id with 3 as the last argument and keeps the returned id,
     * which openResult reads next.
     */
    @Override
    public void saveToEmotion(File file) {
        emotionId = EmotionLocalDataSource.getInstance(context)
                .addFileToFolder(file, presenter.getTemplateId(), 3);
    }

    /**
     * Request code 0: when the result screen returns RESULT_OK, onActivityResult finishes the host
     * activity.
     */
    @Override
    public void openResult(File outputFile) {
        Intent intent = new CombResultActivityIntentBuilder(outputFile, emotionId, presenter.getTemplateId(),
                StatisticService.PreviewFrom.text, true)
                .buildIntent(context);
        startActivityForResult(intent, 0);
    }

    @Override
    public void scanFile(File outputFile) {
        MediaScannerConnection.scanFile(context, new String[]{outputFile.getAbsolutePath()}, null, null);
    }

    @Override
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DownloadFontDialogFragmentBuilder()
                    .textId(R.string.video_make_progress)
                    .showProgressNumber(true)
                    .build();
        }
        progressDialog.show(getFragmentManager(), "");
    }

    /**
     * dismissAllowingStateLoss lets the render callback close the dialog even after the fragment's
     * state has been saved.
     */
    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Only RESULT_OK is handled. Request code 0, from openResult, finishes the activity, while
     * codes 1 and 2 only show a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            InputModel inputModel = null;
            if (pendingInputIndex != -1) {
                inputModel = inputs.get(pendingInputIndex);
            }
            switch (requestCode) {
                case 0:
                    getActivity().finish();
                    break;
                case 1:
                    Toast.makeText(getContext(), "???REQUEST_CODE_CHOOSE_PIC", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(getContext(), "???REQUEST_CODE_CUT_PIC", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
