/*
 * Shows one template screen as the view side of a presenter pair: a preview image with overlay
 * views and a form of inputs built from the template's frames. onViewCreated starts the spinner
 * and then the presenter, which calls back setTitle, showInputs and showPreview; showPreview's
 * image callback marks the preview ready, sizes the preview area and lets each input model add its
 * overlay views. A tap on make passes the input models to the presenter, which calls showResult,
 * scanFile and openResult in that order. Picked images and the return from the result screen
 * arrive through onActivityResult, told apart by request code.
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
import android.view.inputmethod.EditorInfo;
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
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class CoolPngFragment extends UmengBaseFragment implements CoolPngContract.View {
    @Bind(R.id.img)
    SimpleDraweeView img;
    @Bind(R.id.inputs)
    LinearLayout inputsContainer;
    @Bind(R.id.preview_container)
    FrameLayout previewContainer;
    @Bind(R.id.loading)
    ImageView greenLoading;
    /**
     * One model per created input, in creation order; each model's index equals its position here,
     * which showInputs and onActivityResult rely on.
     */
    private List<InputModel> inputModels = new ArrayList<>();
    private CoolPngContract.Presenter presenter;
    /**
     * Index into inputModels of the image input whose picker is open, or -1 when none has been
     * opened.
     */
    private int pendingInputIndex = -1;
    /**
     * Id returned by showResult and passed on by openResult, so showResult has to run first.
     */
    private long savedId;

    private void showGreenLoading() {
        greenLoading.setVisibility(View.VISIBLE);

        // Turns 0 to 359 degrees about the view's own centre, one turn per 1.5 s, with no end, so
        // it runs until showPreview clears it.
        RotateAnimation rotate = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1500);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator(context, null));
        greenLoading.startAnimation(rotate);
    }

    @Override
    public void showInputs(List<Frame> frames) {
        // One params object is shared by every added row: full width, natural height, 10 dp top
        // margin.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DisplayUtil.dpToPx(10, getContext()), 0, 0);

        TextInputModel last = null;
        for (Frame frame : frames) {
            // A null model means the frame is another part of an existing input; its obj value is
            // then used as that input's index in inputModels, so it has to name a model created
            // earlier.
            final InputModel inputModel = InputModelFactory.create(context, frame, inputModels.size());
            if (inputModel == null) {
                inputModels.get(frame.getObj()).addFrame(frame);
                continue;
            } else {
                inputModels.add(inputModel);
            }

            // Time inputs stay in inputModels, so they still reach makePng, but they get no form
            // row.
            if (inputModel instanceof TimeInputModel) {
                continue;
            }

            if (inputModel instanceof ImageInputModel) {
                ((ImageInputModel) inputModel).setOnClickListener(new ImageInputModel.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Remembered so that onActivityResult, under request code 1, knows which
                        // input receives the picked image.
                        pendingInputIndex = inputModel.getIndex();
                        CoolPngFragment.this.startActivityForResult(
                                Intent.createChooser(intent, "Select Picture"),
                                1);
                    }
                });
            }

            // Inflated without a parent and attached below, so the shared layoutParams are the
            // ones applied.
            ViewDataBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(context), inputModel.getLayoutId(),
                            null, false);
            binding.setVariable(inputModel.getInputType(), inputModel);
            View view = binding.getRoot();
            view.setLayoutParams(layoutParams);
            inputModel.setBinding(binding);
            inputsContainer.addView(view);

            if (inputModel instanceof TextInputModel) {
                last = (TextInputModel) inputModel;
            }
        }

        // Only the last text input gets the Done action; earlier ones keep their default IME
        // options.
        if (last != null) {
            TextInputModel textInputModel = last;
            textInputModel.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

    }

    @Override
    public void openResult(File file) {
        Intent intent =
                new CombResultActivityIntentBuilder(file, savedId, presenter.getTemplateId(),
                        StatisticService.PreviewFrom.zb, true).buildIntent(context);
        // Request code 0: a successful return from the result screen finishes this activity.
        startActivityForResult(intent, 0);
    }

    @Override
    public void scanFile(File file) {
        MediaScannerConnection.scanFile(context,
                new String[]{file.getAbsolutePath()}, null,
                null);
    }

    @Override
    protected LoadingDialogFragment.OnDismissListener createDismissListener() {
        return new LoadingDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                presenter.loadTemplate();
            }
        };
    }

    @OnClick(R.id.make)
    void make() {
        presenter.makePng(inputModels);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or result screen does nothing, including under case 0, so the activity
        // stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        InputModel inputModel = null;
        if (pendingInputIndex != -1) {
            inputModel = inputModels.get(pendingInputIndex);
        }

        switch (requestCode) {
            case 1:
                // The image input reads its picture by path, so the picked content is copied to a
                // file first.
                File picked = new File(context.getCacheDir(), System.currentTimeMillis() + ".pick");
                try {
                    ArchiveUtils.writeStream(context.getContentResolver().openInputStream(data.getData()), picked);
                } catch (FileNotFoundException e) {
                    showError(e);
                    break;
                }
                ((ImageInputModel) inputModel).setImageUri(Uri.fromFile(picked));
                break;
            case 2:
                Toast.makeText(getContext(), "????REQUEST_CODE_CUT_PIC??",
                        Toast.LENGTH_SHORT).show();
                break;
            case 0:
                getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner starts before the presenter so it shows while the template loads;
        // showPreview's callback removes it.
        showGreenLoading();
        presenter.start();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // Two-argument inflate with a non-null container attaches the layout to that container.
        inflater.inflate(R.layout.fragment_cool_gif, container);
    }

    @Override
    public void setPresenter(CoolPngContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPreview(Uri pic) {
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        @Nullable ImageInfo info,
                                        @Nullable Animatable anim) {
                // Sets the presenter's ready flag; until this runs, checkInputs refuses every
                // make.
                presenter.unsubscribe();
                // Guards against unbind having cleared the view fields before the image arrives.
                if (greenLoading != null) {
                    greenLoading.clearAnimation();
                    greenLoading.setVisibility(View.GONE);
                    previewContainer.removeView(greenLoading);
                }

                if (previewContainer == null) {
                    return;
                }
                ViewGroup.LayoutParams params = previewContainer.getLayoutParams();
                // Width is multiplied before the integer divide. For a width of 720, getHeight 500
                // and getWidth 1000 this gives 720 * 500 / 1000 = 360.
                params.height =
                        previewContainer.getWidth() * info.getHeight() / info.getWidth();
                previewContainer.setLayoutParams(params);

                // The same ratio as a float: a 720 wide container over a 1000 wide image gives
                // 0.72, which every input model applies to its overlay views.
                float scale =
                    (float) previewContainer.getWidth() / info.getWidth();
                applyPreviewScale(scale);
            }
        };
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(pic)
                .setControllerListener(listener).build();
        img.setController(controller);
    }

    @Override
    public void setTitle(String title) {
        // The hosting activity has to be a CoolPngActivity, or this cast throws.
        CoolPngActivity activity = (CoolPngActivity) getActivity();
        activity.setTitle(title);
    }

    @Override
    public void showResult(File file) {
        // The returned id is kept for openResult, which the presenter calls after this.
        savedId =
                EmotionLocalDataSource.getInstance(context)
                        .addFileToFolder(file,
                                presenter.getTemplateId(), 1);
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is ignored; every error shows the same toast.
        showToast("\u51fa\u9519\u4e86");
    }

    /**
     * Runs only after the container has been resized, so each model places its frame views against
     * the final size.
     */
    private void applyPreviewScale(float scale) {
        for (InputModel model : inputModels) {
            model.addFrameViews(previewContainer, scale);
        }
    }
}
