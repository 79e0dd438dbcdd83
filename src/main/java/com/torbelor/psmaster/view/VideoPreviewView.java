/*
 * Previews a video from a Uri inside a white frame, playing it on a loop and fitted to the view
 * while keeping the video's aspect ratio. Loading needs two things: a Uri from setVideoUri and a
 * size measured at the first global layout. loadVideo is tried after each of these and only goes
 * ahead once both exist. playbackStatus drives updateControls, which shows or hides the progress
 * bar, the play button and the white cover. Taps on the video switch between playing and paused
 * once a MediaPlayer has been prepared.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.torbelor.psmaster.R;

public class VideoPreviewView extends FrameLayout {
    private VideoView videoView;
    private ProgressBar progressBar;
    private ImageView playButton;
    private VideoStatus playbackStatus = VideoStatus.EMPTY;
    private MediaPlayer mediaPlayer;
    private View whiteBoard;

    private Uri videoUri;

    public VideoPreviewView(Context context) {
        super(context);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VideoPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run only once, so the size measured here is
                // used to fit every later video.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                viewWidth = getWidth();
                viewHeight = getHeight();
                loadVideo();
            }
        });

        setBackgroundColor(Color.WHITE);

        // Inflating with this view as the root attaches the layout's views, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.video_preview, this);

        videoView = (VideoView) findViewById(R.id.video);
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in EMPTY or LOADING do nothing. mediaPlayer is only assigned once
                // onPrepared has run.
                if (playbackStatus == VideoStatus.PLAYING && mediaPlayer != null) {
                    mediaPlayer.pause();
                    playbackStatus = VideoStatus.PAUSE;
                    updateControls();
                } else if (playbackStatus == VideoStatus.PAUSE && mediaPlayer != null) {
                    mediaPlayer.start();
                    playbackStatus = VideoStatus.PLAYING;
                    updateControls();
                }
            }
        });

        playButton = (ImageView) findViewById(R.id.btn_play);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        whiteBoard = findViewById(R.id.white_board);


        // The view starts in EMPTY, which shows the spinner and the white cover until a video is
        // prepared.
        updateControls();
    }

    public void reset() {
        videoView.stopPlayback();
        videoView.setVideoURI(null);
        // EMPTY brings back the spinner and the white cover, the same as during loading.
        playbackStatus = VideoStatus.EMPTY;
        updateControls();
    }

    /**
     * Pauses a playing video the way a tap does; other states are left as they are.
     */
    public void pause() {
        if (playbackStatus == VideoStatus.PLAYING && mediaPlayer != null) {
            mediaPlayer.pause();
            playbackStatus = VideoStatus.PAUSE;
            updateControls();
        }
    }

    private int viewWidth = -1;
    private int viewHeight = -1;

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;

        // LOADING is shown right away, even before the view has a size; in that case loading waits
        // for the layout listener.
        playbackStatus = VideoStatus.LOADING;
        updateControls();
        loadVideo();
    }

    private void updateControls() {
        switch (playbackStatus) {
            case EMPTY:
            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                whiteBoard.setVisibility(View.VISIBLE);
                break;
            case PAUSE:
                progressBar.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                whiteBoard.setVisibility(View.GONE);
                break;
            case PLAYING:
                progressBar.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                whiteBoard.setVisibility(View.GONE);
                break;
        }
    }

    private void loadVideo() {
        // Returns early until both a Uri and a positive measured size exist. Whichever of
        // setVideoUri and onGlobalLayout runs last is the one that actually starts loading.
        if (videoUri == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        videoView.pause();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;

                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                int width;
                int height;
                // Compares the two aspect ratios by cross-multiplying, avoiding division; the test
                // is true when the video is wider than the view in proportion. For example, a
                // 1000x800 view and a 1920x1080 video give 800*1920 = 1536000, which is more than
                // 1000*1080 = 1080000. The width becomes 1000 and the height 1000*1080/1920 = 562.
                if (viewHeight * videoWidth > viewWidth * videoHeight) {
                    width = viewWidth;
                    height = viewWidth * videoHeight / videoWidth;
                } else {
                    // Otherwise the height fills the view and the width follows the ratio. For
                    // example, a 1080x1920 video in a 1000x800 view gets height 800 and width
                    // 800*1080/1920 = 450.
                    height = viewHeight;
                    width = viewHeight * videoWidth / videoHeight;
                }

                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                videoView.setLayoutParams(layoutParams);

                // With looping on, playback never ends by itself, so PLAYING holds until a tap,
                // pause or reset changes it.
                mp.setLooping(true);
                videoView.start();

                playbackStatus = VideoStatus.PLAYING;

                updateControls();
            }
        });
        // Setting the Uri starts asynchronous preparation, which ends in the onPrepared callback
        // registered above.
        videoView.setVideoURI(videoUri);
    }

    /**
     * In updateControls, EMPTY and LOADING look the same, and only PAUSE shows the play button.
     */
    private enum VideoStatus {
        EMPTY,
        LOADING,
        PLAYING,
        PAUSE
    }
}
