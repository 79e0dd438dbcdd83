/*
 * Drives a SimpleDraweeView that shows a static thumbnail and plays its GIF on demand, with an
 * ImageView as play/stop button and a ProgressBar for load progress. Play calls setPlayable, which
 * attaches a transparent progress drawable once, reads the IGetMultiThumb from the view's tag and
 * builds a controller with the GIF as main image and the thumbnail as low-res image. Fresco then
 * calls onFinalImageSet or onFailure, which start the animation and move the button between INIT,
 * DOWNLOADING and STOP. All three views must be set, by constructor or setters, before any status
 * change.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * 负责同时加载静态缩略图与动态 GIF 图的 Controller Listener
 */
public class GifCombDraweeControllerListener extends BaseControllerListener<ImageInfo> implements
        ISetButtonStatus {
    private SimpleDraweeView draweeView;
    private ImageView buttonView;
    private ProgressBar progressBar;

    private ProgressBarDrawable progressDrawable;

    private IGetMultiThumb thumbProvider;

    /**
     * Play button: reloads with force, so the button switches to DOWNLOADING while the GIF loads.
     */
    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setPlayable(true);
        }
    };

    /**
     * Stop button: halts the running animation if there is one, then returns to INIT so the next
     * press loads again, and clears the playing flag.
     */
    private View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 停止动图
            DraweeController controller = draweeView.getController();

            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.stop();
                }

            }
            setButtonStatus(ButtonStatus.INIT);
            setThumbPlaying(false);
        }
    };

    public GifCombDraweeControllerListener() {

    }

    /**
     * Does nothing until setPlayable has taken the provider from the view tag.
     */
    private void setThumbPlaying(boolean isPlaying) {
        if (thumbProvider != null) {
            thumbProvider.setIsPlay(isPlaying);
        }
    }

    public GifCombDraweeControllerListener(SimpleDraweeView draweeView, ImageView buttonView,
                                           ProgressBar progressBar) {
        this.draweeView = draweeView;
        this.buttonView = buttonView;
        this.progressBar = progressBar;
    }

    public void setDraweeView(SimpleDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    public void setButtonView(ImageView buttonView) {
        this.buttonView = buttonView;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        // setPlayable turns autoplay off, so the animation runs only because it is started here.
        if (anim != null) {
            // GIF
            anim.start(); // 开始播放
            setButtonStatus(ButtonStatus.STOP);
        } else {
            // 只是一张图
            setButtonStatus(ButtonStatus.INIT);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // 加载失败
        setButtonStatus(ButtonStatus.INIT);
    }

    @Override
    public void setButtonStatus(ButtonStatus status) {
        // Each status sets its icon from imageResources first; the switch then wires the matching
        // click listener and visibility.
        buttonView.setImageResource(status.imageResources);

        switch (status) {
            case INIT:
                buttonView.setOnClickListener(playClickListener);
                buttonView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            // No click listener while loading, so repeated taps cannot start a second request.
            case DOWNLOADING:
                buttonView.setOnClickListener(null);
                buttonView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                break;
            case STOP:
                buttonView.setOnClickListener(stopClickListener);
                buttonView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                setThumbPlaying(true);
                break;
        }
    }

    @Override
    public void setPlayable(boolean force) {
        // The progress drawable is created and attached to the hierarchy only once per listener;
        // later calls reuse it.
        if (progressDrawable == null) {
            GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
            // Draws nothing itself, since both colors are 0 (transparent); it only forwards each
            // level Fresco reports to the external ProgressBar.
            progressDrawable = new ProgressBarDrawable() {
                @Override
                protected boolean onLevelChange(int level) {
                    progressBar.setProgress(level);
                    return false;
                }
            };

            progressDrawable.setBackgroundColor(0);
            progressDrawable.setColor(0);

            hierarchy.setProgressBarImage(progressDrawable);
        }

        // With force false, the current button state stays as it is while the new controller
        // loads.
        if (force) {
            setButtonStatus(ButtonStatus.DOWNLOADING);
        }

        // The view's tag must hold an IGetMultiThumb; the GIF URL is the main request and the
        // static thumbnail is shown until the GIF arrives.
        thumbProvider = (IGetMultiThumb) draweeView.getTag();
        ImageRequest requests[] = {
                ImageRequest.fromUri(thumbProvider.getGifThumb()),
                ImageRequest.fromUri(thumbProvider.getThumb())
        };

        // Passing the old controller lets Fresco reuse it. Retaining the image on failure keeps
        // the thumbnail visible when the GIF fails, while onFailure resets the button.
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(requests[0])
                        .setLowResImageRequest(requests[1])
                        .setAutoPlayAnimations(false)
                        .setControllerListener(this)
                        .setRetainImageOnFailure(true)
                        .setOldController(draweeView.getController())
                        .build();

        draweeView.setController(controller);
    }

    /**
     * Supplied through the drawee view's tag; setIsPlay gets true on STOP and false when the user
     * stops playback.
     */
    public interface IGetMultiThumb {
        void setIsPlay(boolean isPlay);

        String getGifThumb();

        String getThumb();
    }
}
