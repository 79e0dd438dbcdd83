package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A drawee view that tells a listener the pixel size of each image it finishes loading, so the
 * owner can size the view to the image's aspect ratio.
 */
public class ResizeDraweeView extends SimpleDraweeView {
    public interface ResizeListener {
        /**
         * @param width the loaded image's width in pixels
         * @param height the loaded image's height in pixels
         */
        void onResize(SimpleDraweeView view, int width, int height);
    }

    private ResizeListener resizeListener;

    public ResizeDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ResizeDraweeView(Context context) {
        super(context);
    }

    public ResizeDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener is read when an image arrives, so it may be set after setImageURI.
     */
    public void setResizeListener(ResizeListener resizeListener) {
        this.resizeListener = resizeListener;
    }

    @Override
    public void setImageURI(Uri uri, @Nullable Object callerContext) {
        setController(Fresco.newDraweeControllerBuilder()
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                                @Nullable Animatable animatable) {
                        if (imageInfo != null && resizeListener != null) {
                            resizeListener.onResize(ResizeDraweeView.this, imageInfo.getWidth(),
                                    imageInfo.getHeight());
                        }
                    }
                })
                .build());
    }
}
