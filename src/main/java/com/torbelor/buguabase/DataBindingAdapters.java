package com.torbelor.buguabase;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * Binding adapters of the base module: sizes, margins, paddings, positions, images, colours and
 * icons that the bindings set from their view models. Resource ids of 0 clear the image or icon.
 */
public class DataBindingAdapters {

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setLeftMargin(View view, int leftMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        view.setLayoutParams(layoutParams);
    }

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    public static void setPaddingTop(View view, int paddingTop) {
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Shows as much of the view as the offset (a height in pixels); an offset of 0 hides it.
     */
    public static void setOffsetVisibility(View view, int offset) {
        setLayoutHeight(view, offset);
        view.setVisibility(offset > 0 ? View.VISIBLE : View.GONE);
    }

    public static void setPositionX(View view, int x) {
        view.setX(x);
    }

    public static void setPositionY(View view, int y) {
        view.setY(y);
    }

    public static void setTranslationX(View view, int translationX) {
        view.setTranslationX(translationX);
    }

    /**
     * alpha runs from 0 (transparent) to 255 (opaque).
     */
    public static void setAlpha(View view, int alpha) {
        view.setAlpha(alpha / 255f);
    }

    /**
     * Keeps the item's index on the view (as its tag) for the listeners that read it.
     */
    public static void bindIndex(View view, int index) {
        view.setTag(index);
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * A drawee's image is the one its URI loads, which replaces an image set here: the resource
     * stands under it as the drawee's placeholder.
     */
    public static void setImageResource(ImageView view, int resId) {
        if (view instanceof GenericDraweeView && resId != 0) {
            ((GenericDraweeView) view).getHierarchy().setPlaceholderImage(resId);
        } else {
            view.setImageResource(resId);
        }
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /**
     * Tints the image with the colour (an ARGB value, not a resource id).
     */
    public static void setImageColor(ImageView view, int color) {
        view.setColorFilter(color);
    }

    /**
     * color is a colour resource id, as every bound view model gives it.
     */
    public static void setTextColor(TextView view, int color) {
        setTextColorRes(view, color);
    }

    /**
     * colorRes is a colour resource id.
     */
    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * Puts the drawable resource above the text.
     */
    public static void setTextIcon(TextView view, int iconRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }
}
