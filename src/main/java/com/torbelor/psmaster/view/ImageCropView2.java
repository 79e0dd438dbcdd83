/*
 * Stacks an image view under a cover view from view_crop2 and turns what shows through the cover
 * into a bitmap. getCroppedCover renders the image view into a cover-sized canvas and keeps only
 * the pixels where the cover bitmap is opaque. The image and the minimum scale are passed straight
 * to the image view.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class ImageCropView2 extends FrameLayout {
    @Bind(R.id.image_view)
    PinchImageView2 mPinchImageView;
    @Bind(R.id.cover_view)
    RoundCoverView mRoundCoverView;

    public ImageCropView2(@NonNull Context context) {
        this(context, null);
    }

    public ImageCropView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_crop2, this);
        ButterKnife.bind(this);
    }

    public Bitmap getCroppedCover() {
        Bitmap cover = mRoundCoverView.getCover();

        Bitmap composition = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composition);
        canvas.save();
        // Moves the cover-sized area centered in this view to the canvas origin. Example: a
        // 1080x1920 view with an 800x800 cover translates by (-140, -560).
        canvas.translate(- (getWidth() - cover.getWidth()) / 2, - (getHeight() - cover.getHeight()) / 2);
        mPinchImageView.draw(canvas);
        canvas.restore();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN multiplies the drawn image by the cover's alpha, so transparent cover pixels
        // become transparent in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(cover, 0, 0, paint);

        return composition;
    }

    public void setImageBitmap(Bitmap bitmap) {
        mPinchImageView.setImageBitmap(bitmap);
    }

    public void setMinScale(float minScale) {
        mPinchImageView.setMinScale(minScale);
    }
}
