/*
 * Static helpers that push values into views: Fresco image loading into SimpleDraweeView, padding
 * and margins, selection, spannable text, child replacement, and text color and style. The load*
 * methods build a resized, progressive image request and reuse the view's controller. The set*
 * image methods pass the URI straight to the view.
 */
package com.torbelor.psmaster;

import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

/**
 * DataBinding adapters.
 */
public class DataBindingAdapters {
    /**
     * Resize options apply only when both layout sizes are positive, so MATCH_PARENT (-1) or
     * WRAP_CONTENT (-2) loads at full size, while a 200 by 150 view requests 200x150. Animated
     * images start playing on their own. A null uri leaves the current image in place, and the
     * view must already have layout params.
     */
    public static void loadProgressiveImage(SimpleDraweeView view, @Nullable Uri imageUri) {
        if (imageUri != null) {
            ImageRequestBuilder imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri);
            int width = view.getLayoutParams().width;
            int height = view.getLayoutParams().height;
            if (width > 0 && height > 0) {
                ResizeOptions resizeOptions = new ResizeOptions(width, height);
                imageRequest.setResizeOptions(resizeOptions);
            }

            imageRequest.setProgressiveRenderingEnabled(true);

            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest.build())
                    .setOldController(view.getController())
                    .setAutoPlayAnimations(true)
                    .build();

            view.setController(draweeController);
        }
    }

    /**
     * Same request as loadProgressiveImage, except that animations do not start automatically.
     */
    public static void loadImage(SimpleDraweeView view, @Nullable Uri imageUri) {
        if (imageUri != null) {
            ImageRequestBuilder imageRequest = ImageRequestBuilder.newBuilderWithSource(imageUri);
            int width = view.getLayoutParams().width;
            int height = view.getLayoutParams().height;
            if (width > 0 && height > 0) {
                ResizeOptions resizeOptions = new ResizeOptions(width, height);
                imageRequest.setResizeOptions(resizeOptions);
            }

            imageRequest.setProgressiveRenderingEnabled(true);

            // Passing the old controller lets Fresco reuse it instead of building a new one for
            // every bind.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest.build())
                    .setOldController(view.getController())
                    .build();

            view.setController(draweeController);
        }
    }

    public static void loadImageUrl(SimpleDraweeView view, @Nullable String imageUrl) {
        // TextUtils.isEmpty is true for both null and "", so either one clears the image instead
        // of being parsed.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(view, Uri.parse(imageUrl));
        } else {
            view.setImageURI(Uri.EMPTY);
        }
    }

    /**
     * Like loadImageUrl for a Uri: a null uri clears the image with Uri.EMPTY.
     */
    public static void loadImageUri(SimpleDraweeView view, @Nullable Uri imageUri) {
        if (imageUri != null) {
            loadImage(view, imageUri);
        } else {
            view.setImageURI(Uri.EMPTY);
        }
    }

    /**
     * Sets the URI directly, with no resize options; a null uri clears the image.
     */
    public static void setImageUri(SimpleDraweeView view, @Nullable Uri imageUri) {
        view.setImageURI(imageUri != null ? imageUri : Uri.EMPTY);
    }

    /**
     * Unlike loadImageUrl, no resize options or progressive rendering are applied.
     */
    public static void setImageUrl(SimpleDraweeView view, @Nullable String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            view.setImageURI(Uri.parse(imageUrl));
        } else {
            view.setImageURI(Uri.EMPTY);
        }
    }

    /**
     * Keeps the other three paddings as they are.
     */
    public static void setPaddingTop(View view, int paddingTop) {
        view.setPadding(view.getPaddingLeft(), paddingTop,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Sets the same margin on all four sides.
     */
    public static void setLayoutMargin(View view, int margin) {
        // The cast throws ClassCastException unless the parent supplies margin layout params;
        // setLayoutParams then requests a new layout.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(layoutParams);
    }

    public static void setSelectedState(View view, boolean selected) {
        view.setSelected(selected);
    }

    public static void setSpannableText(TextView textView, SpannableStringBuilder spannableText) {
        // BufferType.SPANNABLE keeps the text as a Spannable, so its spans can still be changed
        // after it is set.
        textView.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    /**
     * A view with a parent cannot be added elsewhere, so it is detached first. A parent that is
     * not a ViewGroup throws ClassCastException, which is logged. A null childView
     * leaves existing children alone.
     */
    public static void setChildView(RoundCornerFrameLayout rootView, View childView) {
        if (childView == null) {
            return;
        }
        try {
            // Existing children are removed first, so a childView already inside rootView is
            // removed and re-added; if a later step throws, rootView is left empty.
            rootView.removeAllViews();
            ViewParent oldParent = childView.getParent();
            if (oldParent != null)
                ((ViewGroup) oldParent).removeView(childView);
            rootView.addView(childView);
        } catch (Exception ex) {
            Logger.e(ex.toString());
        }

    }

    public static void setTextColorRes(TextView view, @ColorInt int color) {
        // The int is used directly as a color value; no resource lookup happens despite the name.
        view.setTextColor(color);
    }

    public static void setTextStyle(TextView view, String textStyle) {
        // Only "bold" gives bold and any other value gives normal, while a null string throws
        // NullPointerException from the switch. The null typeface keeps the default family.
        switch (textStyle) {
            case "bold":
                view.setTypeface(null, Typeface.BOLD);
                break;
            default:
                view.setTypeface(null, Typeface.NORMAL);
        }
    }
}
