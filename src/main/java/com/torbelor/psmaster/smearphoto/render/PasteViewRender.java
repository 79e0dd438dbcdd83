/*
 * Fills each picture view according to its type. Text pictures get a bitmap drawn from their text
 * settings, and image pictures get a Fresco controller that loads their file plus a mirror flag.
 * The border background and the content padding are also chosen by type, text or image. The
 * injectable constructor lets Dagger build the renderer with an optional tap callback.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IImagePastePic;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.MirrorSimpleDraweeView;

import javax.inject.Inject;

/**
 * PastePic -> View 渲染器
 *
 * - 负责显示用的 View
 */
public class PasteViewRender extends PastePicBaseRender {
    @Inject
    public PasteViewRender(Application application, IPastePicBoard board, @Nullable IItemClick itemClick) {
        super(application, board, itemClick);
    }

    /**
     * 绑定 pic 到 View
     */
    @Override
    protected void bindPicView(IPastePic pic, MirrorSimpleDraweeView imageView) {
        // The image view is sized to the bitmap's pixel size, which is the text picture's unscaled
        // content size.
        if(pic instanceof ITextPastePic) {
            Bitmap bitmap = createTextBitmap((ITextPastePic) pic);
            imageView.setImageBitmap(bitmap);
            ViewGroup.LayoutParams imageViewLP = imageView.getLayoutParams();
            imageViewLP.width = bitmap.getWidth();
            imageViewLP.height = bitmap.getHeight();
            imageView.setLayoutParams(imageViewLP);
        } else if(pic instanceof IImagePastePic) {
            // The view is sized to the original image size; zoom comes from the scale transform
            // applied in layoutPicView.
            JalvitiaSize originalSize = pic.getOriginalSize();
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = originalSize.getWidth();
            lp.height = originalSize.getHeight();
            imageView.setLayoutParams(lp);

            IImagePastePic imagePastePic = (IImagePastePic) pic;
            // The controller is set only once per view, so later calls, such as one after a mirror
            // toggle, keep the loaded image and only update the mirror flag.
            if (imageView.getController() == null) {
                Uri uri = Uri.fromFile(imagePastePic.getFile());
                imageView.setController(
                        Fresco.newDraweeControllerBuilder()
                                .setOldController(imageView.getController())
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build());
            }

            imageView.setMirror(pic.isFlipped());
        } else {
            // Any picture that is neither text nor image is rejected with IllegalStateException.
            throw new IllegalStateException("Unknown IPastePic type: " + pic.toString());
        }
    }

    @Override
    protected int getBackgroundRes(IPastePic pic) {
        // Text pictures use one selected-border drawable and every other picture uses the solid
        // one.
        return pic instanceof ITextPastePic ? R.drawable.paste_pic_border_selected : R.drawable.paste_pic_solid_border_selected;
    }

    @Override
    protected int getHorizontalPadding(IPastePic pic) {
        return pic instanceof ITextPastePic ? application.getResources().getDimensionPixelOffset(R.dimen.paste_text_horizontal_padding) : application.getResources().getDimensionPixelOffset(R.dimen.paste_pic_horizontal_padding);
    }

    @Override
    protected int getVerticalPadding(IPastePic pic) {
        return pic instanceof ITextPastePic ? application.getResources().getDimensionPixelOffset(R.dimen.paste_text_vertical_padding) : application.getResources().getDimensionPixelOffset(R.dimen.paste_pic_horizontal_padding);
    }

    /**
     * Empty text renders a placeholder prompt at the fixed paste size and writes that bitmap's
     * size back into the model, so computeBounds uses it. Non-empty text returns the model's first
     * frame unchanged.
     */
    private Bitmap createTextBitmap(ITextPastePic pic) {
        Bitmap bitmap;
        if(TextUtils.isEmpty(pic.getText())) {
            Resources resources = application.getResources();
            bitmap = ImageFileUtil.renderTextBitmap(
                    resources.getDimensionPixelOffset(R.dimen.text_paste_width),
                    resources.getDimensionPixelOffset(R.dimen.text_paste_height),
                    resources.getString(R.string.tap_to_modify_text),
                    pic.createPaint(),
                    pic.getBackgroundColor(),
                    pic.hasBorder(),
                    pic.getStrokeColor(),
                    pic.getStrokeWidth(),
                    resources.getDimensionPixelSize(R.dimen.text_paste_max_size)
            ).getImage();
            pic.setSize(new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight()));
        } else {
            bitmap = pic.getFrame(0);
        }

        return bitmap;
    }
}
