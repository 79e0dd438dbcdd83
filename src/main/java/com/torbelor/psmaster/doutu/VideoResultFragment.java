/*
 * Plays one local video file with a tap-to-toggle control, shows a native ad below it and offers
 * sharing. onViewCreated loads the path, shows a thumbnail as the VideoView background and
 * installs the player listeners. The MediaPlayer is kept only once it is prepared; after that,
 * taps on frame_layout start or pause it and toggle playBtn. The ad request runs on an IO thread
 * and its result is bound to adFrame on the main thread; the subscription is replaced on each
 * request and dropped in onDestroy.
 */
package com.torbelor.psmaster.doutu;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@FragmentWithArgs
public class VideoResultFragment extends UmengBaseFragment {
    /**
     * Filled from the fragment arguments under the key videoPath. It is used as a file path for
     * playback, the thumbnail and the shared stream.
     */
    @Arg
    String videoPath;

    @Bind(R.id.video)
    VideoView videoView;
    @Bind(R.id.btn_play)
    View playBtn;
    @Bind(R.id.ad_frame)
    FrameLayout adFrame;
    /**
     * Stays null until the VideoView reports that it is prepared; click handling returns early
     * before then.
     */
    private MediaPlayer mediaPlayer;
    private Drawable thumbnailDrawable;
    private Subscription subscription;

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflates straight into the container passed in, so the ids that the view binder looks up
        // must exist in fragment_video_result.
        inflater.inflate(R.layout.fragment_video_result, container);
    }

    private void loadNativeAds() {
        // Drops any request still running, so only one result can reach showAd.
        SubscriptionUtil.unsubscribe(subscription);
        subscription = NativeAdRequestManager
                .getInstance(context)
                .requestNativeAds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<NativeAdInfo>>() {
                    @Override
                    public void call(List<NativeAdInfo> nativeAdInfos) {
                        showAd(nativeAdInfos);
                    }
                }, new Action1<Throwable>() {
                    // A failed request leaves adFrame unchanged.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void showAd(List<NativeAdInfo> nativeAdInfos) {
        // A null or empty list hides the frame; otherwise only the first ad is shown.
        if (nativeAdInfos == null || nativeAdInfos.size() < 1) {
            adFrame.setVisibility(View.GONE);
            return;
        }
        final NativeAdInfo adInfo = nativeAdInfos.get(0);
        adFrame.setVisibility(View.VISIBLE);
        // The ad layout is inflated as a child of adFrame, so the lookups below search inside that
        // frame.
        LayoutInflater.from(context).inflate(R.layout.item_ad_result, adFrame);
        SimpleDraweeView adImg = (SimpleDraweeView) adFrame.findViewById(R.id.result_ad_pic);
        ImageRequest adImgRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(adInfo.getImageUrl()))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(adImgRequest)
                .setAutoPlayAnimations(true)
                .build();
        adImg.setController(controller);
        ((TextView) adFrame.findViewById(R.id.result_ad_title)).setText(adInfo.getTitle());
        ((TextView) adFrame.findViewById(R.id.result_ad_content)).setText(adInfo.getSubtitle());
        adFrame.findViewById(R.id.result_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adFrame.setVisibility(View.GONE);
            }
        });
        adFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the frame goes to the ad item, while the close button above
                // only hides the frame.
                adInfo.getIadItem().handleClick(v);
            }
        });
        // The impression is recorded once the frame is visible and filled.
        adInfo.getIadItem().recordImpression(adFrame);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SubscriptionUtil.unsubscribe(subscription);
    }

    @OnClick(R.id.frame_layout)
    void onFrameLayoutClick(View view) {
        // the player is only available once the video has been prepared
        if (mediaPlayer == null) {
            return;
        }

        // The thumbnail background covers the video surface, so it is removed on the first tap
        // before playback starts.
        if (videoView.getBackground() != null) {
            videoView.setBackgroundDrawable(null);
        }

        // Each tap flips the state: if playing, it pauses and shows playBtn; otherwise it starts
        // and hides playBtn.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playBtn.setVisibility(View.VISIBLE);
        } else {
            mediaPlayer.start();
            playBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView.setVideoPath(videoPath);

        // MINI_KIND requests the smaller thumbnail size. The drawable is kept in a field so the
        // completion listener can put it back.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        thumbnailDrawable = new BitmapDrawable(context.getResources(), thumbnail);
        videoView.setBackgroundDrawable(thumbnailDrawable);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Keeping the player here is what lets onFrameLayoutClick act.
                mediaPlayer = mp;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After the video ends, the screen returns to its first look, with the thumbnail
                // over the video and the play button showing.
                playBtn.setVisibility(View.VISIBLE);
                videoView.setBackgroundDrawable(thumbnailDrawable);
            }
        });

        loadNativeAds();
    }

    @OnClick(R.id.qq)
    void shareQq() {
        Toast.makeText(getContext(), "???shareQq()", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.wechat)
    void shareWechat() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // This names an explicit component in another app's package. resolveActivity returns null
        // when that app or activity is absent, which leads to the dialog below.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            new AlertDialog.Builder(context)
                    .setMessage(R.string.have_no_apps)
                    .setPositiveButton(R.string.btn_ok, null)
                    .create()
                    .show();
        }
    }
}
