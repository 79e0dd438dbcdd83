/*
 * Fresco helpers that put an image into a SimpleDraweeView: a plain controller with animation
 * autoplay, a controller that downsamples to the view's size and reuses the old controller, and a
 * direct URI set.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class DoutuBindingAdapters {

    /**
     * A fresh controller is built on every call without the old one; animated images start playing
     * once loaded.
     */
    public static void loadImage(SimpleDraweeView simpleDraweeView, Uri uri) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
    }

    public static void loadResizedImage(SimpleDraweeView simpleDraweeView, Uri uri) {
        // A null uri does nothing, so the current image stays.
        if (uri != null) {
            ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
            int width = simpleDraweeView.getWidth();
            int height = simpleDraweeView.getHeight();

            // Before layout the view reports 0 by 0, so no resize is requested and the image is
            // decoded at full size.
            if (width > 0 && height > 0) {
                ResizeOptions resizeOptions = new ResizeOptions(width, height);
                builder.setResizeOptions(resizeOptions);
            }

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(builder.build())
                    .setOldController(simpleDraweeView.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            simpleDraweeView.setController(controller);

        }
    }

    /**
     * Sets the uri directly, with no resize options or animation.
     */
    public static void setImageUri(SimpleDraweeView simpleDraweeView, Uri uri) {
        simpleDraweeView.setImageURI(uri);
    }
}
