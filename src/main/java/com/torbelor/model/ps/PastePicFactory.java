/*
 * Builds paste pics. Text pics are passed straight to TextPastePic with the application. Image
 * pics get a starting scale that fits the image into a default square read from a dimension
 * resource, plus a minimum scale a quarter of that.
 */
package com.torbelor.model.ps;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.torbelor.model.R;
import com.torbelor.model.util.SizeUtil;

import java.io.File;

import javax.inject.Inject;

/**
 * 创建 PastePic 对象
 */
public class PastePicFactory {
    private final Application application;
    private final JalvitiaSize defaultSize;

    @Inject
    public PastePicFactory(Application application) {
        this.application = application;

        int defaultPixelSize = application.getResources()
                .getDimensionPixelSize(R.dimen.paste_default_size);
        defaultSize = new JalvitiaSize(defaultPixelSize, defaultPixelSize);
    }

    public ITextPastePic createTextPastePic(IPastePicBoard board, int textSize, int strokeWidth,
            boolean autoSize) {
        return new TextPastePic(application, board, textSize, strokeWidth, autoSize);
    }

    public IImagePastePic createImagePastePic(IPastePicBoard board, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        JalvitiaSize originalSize = new JalvitiaSize(options.outWidth, options.outHeight);
        JalvitiaSize suitableSize = SizeUtil.scaleSize(originalSize, defaultSize);
        // The scale is the width ratio of the fitted size to the original. If SizeUtil fits a
        // 1000-wide image to 250, the scale is 0.25 and the minimum 0.0625.
        float scale = (float) suitableSize.getWidth() / originalSize.getWidth();
        ImagePastePic pastePic = new ImagePastePic(board, file);

        // setMinScale runs before setScale so the clamp uses the new minimum. Under the default
        // 0.25, a fitted scale of 0.1 would be raised to 0.25.
        pastePic.setMinScale(0.25f * scale);
        pastePic.setScale(scale);
        return pastePic;
    }
}
