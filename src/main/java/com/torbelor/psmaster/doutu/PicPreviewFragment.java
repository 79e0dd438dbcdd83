/*
 * Shows one emotion in an overlay and handles the overlay's buttons. showEmotion stores the
 * emotion; a remote one is first saved locally and reported as a preview statistic. It then loads
 * the image into the drawee view with animations playing and makes the overlay visible. The hide
 * button or a scroll gesture on the overlay hides it again, and send shares the stored emotion's
 * path. onAttach must run before showEmotion, since it sets the activity and the gesture detector
 * that showEmotion uses.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.share.ShareActivityStarter;

@FragmentWithArgs
public class PicPreviewFragment extends PreviewFragment {

    private Activity activity;

    /**
     * Preview source, filled by PicPreviewFragmentBuilder.injectArguments and sent with the
     * statistic for remote emotions.
     */
    @Arg
    StatisticService.PreviewFrom from;

    @Bind(R.id.jgznewpic_container)
    View mNewPicView;

    @Bind(R.id.jgznewpic_content)
    SimpleDraweeView mSimpleView;

    @Bind(R.id.btn_save)
    ImageView mBtnSave;

    /**
     * Filled from the optional "needWhiteBg" argument by the builder and stays false when that
     * argument is absent.
     */
    boolean needWhiteBg;

    /**
     * Null until showEmotion runs; for remote emotions it holds the value returned by saveEmotion,
     * and sendPic reads its URL.
     */
    private Emotion emotion;

    private OnSaveClickListener saveListener;

    private GestureDetector gestureDetector;

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.jgznewpic_preview, container);
    }

    @OnClick(R.id.btn_hide_preview)
    public void hidePreview() {
        mNewPicView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        gestureDetector = new GestureDetector(activity, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            // Any scroll across the overlay closes it.
            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                hidePreview();
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });
    }

    @OnClick(R.id.jgznewpic_container)
    void containerClick() {

    }

    @OnClick(R.id.btn_save)
    void savePic() {
        Toast.makeText(activity, "???收藏表情", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_send)
    void sendPic() {
        // Needs showEmotion to have stored an emotion first, and passes only the path part of its
        // URI.
        ShareActivityStarter.start(getContext(), emotion.getUrl().getPath());
    }

    /** 展示预览图 */
    public void showEmotion(Emotion emotion) {
        // A local URI is kept as it is; otherwise the emotion is saved through
        // EmotionLocalDataSource and the returned result is kept.
        if (emotion.isLocalUri()) {
            this.emotion = emotion;
        } else {
            this.emotion = EmotionLocalDataSource.getInstance(activity).saveEmotion(emotion);

            // 发送埋点
            StatisticService.sendPreviewStatistic(activity, from, emotion.getUrl().toString());
        }

        if (this.emotion != null) {
            // The request is built from the passed emotion's URL, and only when a stored emotion
            // exists.
            ImageRequest request = ImageRequest.fromUri(emotion.getUrl());
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                    .setAutoPlayAnimations(true)
                    .build();
            mSimpleView.setController(controller);
        }

        mNewPicView.setFocusable(true);
        // Every touch is fed to the gesture detector, and returning false leaves the event to the
        // overlay's own handling, such as its click listener.
        mNewPicView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        mNewPicView.setVisibility(View.VISIBLE);
    }

    public void setOnSaveClickListener(OnSaveClickListener listener) {
        saveListener = listener;
    }

    public interface OnSaveClickListener {
    }
}
