/*
 * Wraps one image the user picks and the one or more frames that show it, keeping the picked Uri
 * as state shared by every path out of it. The data-binding row shows a thumbnail and hides its
 * preview until an image is set; addFrameViews places one ImageView per frame on a scaled preview,
 * and setImageUri later refreshes those views. Before rendering, validate has to pass, because
 * getFFMpegFrames and getMakeModels both read the image path for each frame, turning it either
 * into a cached file path with a position and an optional duration, or into a shaped bitmap for a
 * make model.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.VideoInputImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for video input image
 */
public class ImageInputModel extends BaseObservable implements InputModel {
    /**
     * Starts with the frame given to the constructor; addFrame appends further frames that reuse
     * the same picked image.
     */
    private final List<Frame> frames = new ArrayList<>();
    private final Context context;
    private final Frame frame;
    private final int index;
    private VideoInputImageBinding binding;
    // Notified when the image input is clicked
    private OnClickListener clickListener;
    /**
     * Created on the first addFrameViews call and only appended to afterwards, so views from every
     * call are kept here for setImageUri to refresh.
     */
    private List<View> imageViews;

    private Uri imageUri;

    public ImageInputModel(Context context, Frame frame, int index) {
        this.context = context;
        this.frame = frame;
        this.index = index;
        frames.add(frame);
    }

    @Override
    public void setBinding(ViewDataBinding binding) {
        this.binding = (VideoInputImageBinding) binding;
    }

    @Override
    public List<FFMpegFrame> getFFMpegFrames() {
        // This local list shadows the frames field; the loop below reads this.frames explicitly.
        List<FFMpegFrame> frames = new ArrayList<>();
        for (Frame frame : this.frames) {
            String framePath = ImageUtil.createFramePath(context, frame, imageUri.getPath());
            // Position holds x0, y0, x1, y1 in that order, copied into an array for FFMpegFrame.
            int[] position = {
                    frame.getPosition().get(0),
                    frame.getPosition().get(1),
                    frame.getPosition().get(2),
                    frame.getPosition().get(3)
            };
            float[] duration = null;

            // A duration is passed only when exactly two values are given; any other size leaves
            // it null.
            if (frame.getDuration() != null && frame.getDuration().size() == 2) {
                duration = new float[]{
                        frame.getDuration().get(0),
                        frame.getDuration().get(1)
                };
            }

            FFMpegFrame ffMpegFrame = new FFMpegFrame(framePath, position, duration);

            // Frames with overlap 1 are flagged processed; addFrameViews uses the same flag to
            // place such frames beneath the others.
            if (frame.getOverlap() == 1) {
                ffMpegFrame.setProcessed(true);
            }

            frames.add(ffMpegFrame);
        }

        return frames;
    }

    @Override
    public List<MakeModel> getMakeModels() {
        List<MakeModel> makeModels = new ArrayList<>();
        for (Frame frame : frames) {
            Bitmap image = ImageUtil.createShapedBitmap(frame, imageUri.getPath());

            makeModels.add(MakeModelFactory.create(image, frame));
        }

        return makeModels;
    }

    @Override
    public boolean validate() {
        // Only the first frame's name appears in the hint, even when more frames share this input.
        if (imageUri == null || TextUtils.isEmpty(imageUri.toString())) {
            String hint = context.getString(R.string.something_not_set, frame.getName());

            Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();

            return false;
        }

        return true;
    }


    public Frame getFrame() {
        return frame;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getInputType() {
        return 35;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_input_image;
    }

    @Bindable
    public int getVisibility() {
        // notifyChange in setImageUri makes the binding read this again, so the preview appears
        // once an image is picked.
        if (imageUri == null || TextUtils.isEmpty(imageUri.toString())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public void onClick(android.view.View v) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    @Override
    public void addFrame(Frame frame) {
        frames.add(frame);
    }

    @Override
    public void addFrameViews(FrameLayout frameLayout, float scale) {
        if (imageViews == null) {
            imageViews = new ArrayList<>();
        }

        // Each call adds one view per frame, in frame order, which is the order setImageUri relies
        // on.
        for (Frame frame : frames) {
            View frameView = createFrameView(frame, scale);

            if (frame.getOverlap() == 1) {
                // Index 0 puts the view first among the layout's children, so it is drawn beneath
                // every view added after it.
                frameLayout.addView(frameView, 0);
            } else {
                frameLayout.addView(frameView);
            }

            imageViews.add(frameView);
        }
    }

    private Bitmap createFrameBitmap(Frame frame) {
        // The whole file is decoded at full size; the ImageView's layout params, not the bitmap,
        // fix the size on screen.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUri.getPath());

        // Circle image
        if (frame.getShape() == 2) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);
            canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
            // SRC_IN keeps the photo's pixels only where the oval was drawn, so the corners
            // outside it stay transparent; the oval fills the whole bitmap, so a non-square image
            // gives an ellipse rather than a circle.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(bitmap, 0, 0, paint);

            bitmap = output;
        }

        return bitmap;
    }

    private View createFrameView(Frame frame, float scale) {
        // Position is x0, y0, x1, y1 in frame coordinates; for example 100, 50, 300, 150 at scale
        // 0.5 gives a 100 by 50 view with left and top margins of 50 and 25.
        int x0 = frame.getPosition().get(0);
        int y0 = frame.getPosition().get(1);
        int x1 = frame.getPosition().get(2);
        int y1 = frame.getPosition().get(3);

        ImageView imageView = new ImageView(context);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                (int) ((x1 - x0) * scale),
                (int) ((y1 - y0) * scale)
        );

        layoutParams.setMargins((int) (x0 * scale), (int) (y0 * scale), 0, 0);

        imageView.setLayoutParams(layoutParams);

        applyRotation(frame, imageView);

        // Without an image the view is placed empty, and setImageUri fills it later.
        if (imageUri != null) {
            imageView.setImageBitmap(createFrameBitmap(frame));
        }

        return imageView;
    }

    private void applyRotation(Frame frame, ImageView imageView) {
        if (frame.getAngle() != 0) {
            // Start and end angles are equal and the duration is zero, so with fill-after the view
            // simply stays turned by the frame angle around its centre.
            Animation rotateAnimation = new RotateAnimation(frame.getAngle(), frame.getAngle(),
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(0);
            rotateAnimation.setFillAfter(true);
            imageView.setAnimation(rotateAnimation);
        }
    }

    /**
     * Takes the picked image: the row's thumbnail and the frame views already on the preview show
     * it.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        binding.image.setImageURI(imageUri);
        notifyChange();
        if (imageViews != null) {
            // With the frame list unchanged since the views were added, view i belongs to frame i
            // % frames.size(); for example two frames and two addFrameViews calls give views 0 to
            // 3 mapped to frames 0, 1, 0, 1.
            for (int i = 0; i < imageViews.size(); i++) {
                ((ImageView) imageViews.get(i)).setImageBitmap(createFrameBitmap(frames.get(i % frames.size())));
            }
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
