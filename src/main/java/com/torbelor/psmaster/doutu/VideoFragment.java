/*
 * Shows a template video preview with its cover, a play toggle and one input view per frame, and
 * turns the inputs into a finished video. VideoPresenter drives it: start runs from onViewCreated
 * and stop from onDestroy, and the presenter calls back with the cover, frames, download progress
 * and finally playVideo, whose path makes making possible. makeVideo validates the inputs, runs
 * AVUtil.makeVideo on an io thread and opens the result screen with request code 0. inputModels,
 * selectedInputIndex, savedPosition and the subscription are shared between view callbacks,
 * activity results and lifecycle methods.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoFragment extends UmengBaseFragment implements VideoContract.View {
    @Bind(R.id.video)
    VideoView videoView;

    @Bind(R.id.cover)
    SimpleDraweeView cover;

    @Bind(R.id.btn_play)
    ImageView playBtn;

    @Bind(R.id.video_download_progress)
    ProgressView progressView;

    @Bind(R.id.inputs)
    LinearLayout inputsContainer;

    @Bind(R.id.frame_layout)
    View frameLayout;
    /**
     * Null until playVideo runs, that is until the template video is on disk; makeVideo refuses to
     * start while it is null.
     */
    private String videoPath;

    private DownloadFontDialogFragment progressDialog;

    /**
     * Set only in onPrepared, so onPause uses it to tell whether playback has been prepared.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Position in milliseconds saved by onPause; a non-zero value makes the next toggle seek there
     * before playing, after which it is reset to 0.
     */
    private int savedPosition;
    private VideoContract.Presenter presenter;

    /**
     * Holds the running video-making job so the cancel event and onDestroy can unsubscribe it;
     * each makeVideo call replaces the reference.
     */
    private Subscription subscription;

    /**
     * Filled by showFrames in frame order, including inputs without a view, so a model's index
     * equals its position in this list.
     */
    private List<InputModel> inputModels = new ArrayList<>();

    // 选中的输入框的索引
    private int selectedInputIndex = -1;

    private void showProgressDialog() {
        // Built once and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new DownloadFontDialogFragmentBuilder()
                    .textId(R.string.video_make_progress)
                    .showProgressNumber(true)
                    .build();
        }

        progressDialog.show(getFragmentManager(), "");
    }

    private void makeVideo() {
        if (videoPath == null) {
            Toast.makeText(context, R.string.video_downloading, Toast.LENGTH_SHORT).show();
            return;
        }

        // 检验输入
        for(InputModel inputModel : inputModels) {
            // Stops at the first input that fails validation; nothing is made and no dialog is
            // shown.
            if(!inputModel.validate()) {
                return;
            }
        }

        File videoDir = VideoFileUtil.getVideoArchiveDir(context);
        if (videoDir == null) {
            Toast.makeText(context, R.string.sd_card_not_mount, Toast.LENGTH_SHORT).show();
            return;
        }

        String videoFileName = VideoFileUtil.generateVideoFileName(videoPath);
        // Declared final so the background callable and the success callback both use this one
        // path.
        final String outputPath = new File(videoDir, videoFileName).getAbsolutePath();

        showProgressDialog();

        subscription = Single.fromCallable(new
                Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        // Runs on an io thread and reads inputModels there; a returned code of 0
                        // is treated as success in the callback below.
                        return AVUtil.makeVideo(videoPath, inputModels, outputPath);
                    }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer ret) {
                dismissProgressDialog();

                if (ret == 0) {
                    // Scanning adds the new file to the media index so gallery apps can find it.
                    MediaScannerConnection.scanFile(context, new String[]{outputPath},
                            null, null);

                    Intent intent = new VideoResultActivityIntentBuilder(outputPath).
                            createIntent(context);
                    // Request code 0 comes back to onActivityResult, which finishes the activity
                    // when the result screen returns RESULT_OK.
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(context, R.string.make_video_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A thrown error and a non-zero code end the same way: the dialog closes and the
                // failure toast shows.
                dismissProgressDialog();
                Toast.makeText(context, R.string.make_video_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void togglePlayback() {
        cover.setVisibility(View.INVISIBLE);
        if (videoView.isPlaying()) {
            videoView.pause();
            playBtn.setVisibility(View.VISIBLE);
        } else {
            // Example: onPause stopped playback at 3000 ms, so savedPosition is 3000; a tap seeks
            // there, resets it to 0, and the seek-complete listener set in playVideo starts
            // playback. With no saved position, start is called directly.
            if (savedPosition != 0) {
                videoView.seekTo(savedPosition);
                savedPosition = 0;
            } else {
                videoView.start();
            }

            playBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDownloadProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void playVideo(String videoPath) {
        // Storing the path first is what lets makeVideo proceed from now on.
        this.videoPath = videoPath;
        progressView.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        videoView.setVideoPath(this.videoPath);
        // The seek-complete listener needs the MediaPlayer, which exists only once the video is
        // prepared, so it is attached inside onPrepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                VideoFragment.this.mediaPlayer = mediaPlayer;
                VideoFragment.this.mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        videoView.start();
                    }
                });
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playBtn.setVisibility(View.VISIBLE);
                cover.setVisibility(View.VISIBLE);
            }
        });

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayback();
            }
        });
    }

    @OnClick(R.id.make)
    void make(View view) {
        makeVideo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; request code 0 comes from makeVideo and 1 from the
        // image chooser opened in showFrames.
        if (resultCode == Activity.RESULT_OK) {
            InputModel inputModel = null;
            if (selectedInputIndex != -1) {
                inputModel = inputModels.get(selectedInputIndex);
            }

            switch (requestCode) {
                // 视频生成结果页返回
                case 0:
                    getActivity().finish();
                    break;
                // 选择图片返回
                case 1:
                    Toast.makeText(getContext(), "???REQUEST_CODE_CHOOSE_PIC", Toast.LENGTH_SHORT).
                            show();
                    break;
                // 裁剪图片返回
                case 2:
                    Toast.makeText(getContext(), "???REQUEST_CODE_CUT_PIC", Toast.LENGTH_SHORT).
                            show();
                    break;
            }
        }
    }

    @Override
    protected void initContent(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                  Bundle savedInstanceState) {
        layoutInflater.inflate(R.layout.fragment_video, viewGroup);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onCancelDownloading receive events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Closing the progress dialog drops the video being made: its result no longer arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelDownloading(DownloadFontDialogFragment.CancelDownloading event) {
        SubscriptionUtil.unsubscribe(subscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing keeps the making callback from touching views after destruction, and
        // presenter.stop ends the template request and cancels any download.
        SubscriptionUtil.unsubscribe(subscription);
        presenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mediaPlayer is non-null only after preparation, and the position is kept only when the
        // video was actually playing.
        if (mediaPlayer != null && videoView.isPlaying()) {
            videoView.pause();
            savedPosition = videoView.getCurrentPosition();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cover shows again on return and stays until the next tap on the frame hides it.
        cover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPresenter must have run by now, as the VideoPresenter constructor does in
        // VideoActivity, or presenter is null here.
        presenter.start();
    }

    @Override
    public void setPresenter(VideoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setProgress(float progress) {
        progressView.setProgress(progress);
    }

    @Override
    public void showFrames(List<Frame> frames) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with a 10 dp top margin is shared by every input view.
        params.setMargins(0, DisplayUtil.dpToPx(10, getContext()), 0, 0);
        for (int i = 0; i < frames.size(); i++) {
            final InputModel model = InputModelFactory.create(this.context,
                    frames.get(i), i);

            if (model instanceof ImageInputModel) {
                ((ImageInputModel) model).setOnClickListener(new ImageInputModel.OnClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);

                        // The index is stored so onActivityResult can find the input that asked
                        // for a picture.
                        selectedInputIndex = model.getIndex();

                        startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                                1);
                    }
                });
            }

            // An input without a layout (the time) shows no view, but is still made into the video.
            if (model.getLayoutId() == 0) {
                inputModels.add(model);
                continue;
            }

            //noinspection unchecked
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), model.
                    getLayoutId(),
                    null, false);
            // The model's input type is used as the binding variable id, so each input layout must
            // declare a variable with that id.
            binding.setVariable(model.getInputType(), model);
            View view = binding.getRoot();
            view.setLayoutParams(params);

            inputsContainer.addView(view);
            inputModels.add(model);
            model.setBinding(binding);
        }
    }

    @Override
    public void showCover(Uri cover) {
        this.cover.setImageURI(cover);
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            // Allowing state loss keeps the dismissal from throwing when it happens after the
            // fragment's state was saved.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(Throwable e) {
        // No toast is shown while context is null, and the throwable's details are never
        // displayed.
        if (context != null) {
            showToast("出错了");
        }
    }
}
