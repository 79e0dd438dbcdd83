/*
 * Static helpers that convert dp to pixels, read screen size, size an emoticon image and test
 * whether a RecyclerView has reached its bottom. Density and screen size are cached in static
 * fields on the first call, and later calls reuse them whatever Context or Display they are given.
 */
package com.torbelor.psmaster.doutu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;

import com.torbelor.psmaster.R;

public class DisplayUtil {
    /**
     * Null until the first dpToPx call; this null test also decides when density is filled in.
     */
    private static DisplayMetrics displayMetrics;

    public static int dpToPx(int dps, Context context) {
        if (displayMetrics == null) {
            displayMetrics = context.getResources().getDisplayMetrics();
            density = displayMetrics.density;
        }

        // Adding 0.5 before the cast rounds to nearest: 11 dp at density 1.5 gives 16.5 + 0.5 = 17
        // px.
        return (int) ((dps * density) + 0.5f);
    }

    /**
     * Set only together with displayMetrics inside dpToPx.
     */
    private static float density;

    public static int getScreenWidth(Display display) {
        // API 13 and up reads the cached getSize value; older devices call the display's own width
        // getter each time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return getRealWidth(display);
        } else {
            return display.getWidth();
        }

    }

    /**
     * Shared by width and height and filled from the display passed on the first call; later
     * display arguments are not read.
     */
    private static Point screenSize;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static int getRealHeight(Display display) {
        if (null == screenSize) {
            screenSize = new Point();
            display.getSize(screenSize);
        }

        return screenSize.y;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private static int getRealWidth(Display display) {
        if (null == screenSize) {
            screenSize = new Point();
            display.getSize(screenSize);
        }

        return screenSize.x;
    }

    public static int getScreenWidth(Activity activity) {
        return getScreenWidth(activity.getWindowManager().getDefaultDisplay());
    }

    public static int getScreenHeight(Display display) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return getRealHeight(display);
        }else {
            return display.getHeight();
        }
    }

    /**
     * Immutable width and height in pixels, as returned by computeEmotionSize.
     */
    public static class ImageSize {
        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class ChatImageSize {
    }

    /**
     * The real size is divided by 1.5, taken as dp, converted to pixels, and the width is capped
     * at the max width with the aspect ratio kept. Example at density 2 with maxWidth 300 px:
     * 300x150 becomes 200x100 dp, then 400x200 px; 400 > 300 so scale is 1.333, giving 300x150.
     */
    public static ImageSize computeEmotionSize(Context context, int realWidth, int realHeight) {
        int imageHeight, imageWidth;
        int maxWidth = context.getResources().getDimensionPixelOffset(R.dimen.wechat_emotion_max_width);
        int targetHeight, targetWidth;

        imageHeight = (int) ((double) realHeight / 1.5);
        imageWidth = (int) ((double) realWidth / 1.5);

        if (dpToPx(imageWidth, context) > maxWidth) {
            // shrink the height by the same ratio the width is capped
            float scale = (float) DisplayUtil.dpToPx(imageWidth, context)
                    / maxWidth;
            targetWidth = maxWidth;
            targetHeight = (int) (DisplayUtil.dpToPx(imageHeight, context) / scale);
        } else {
            targetWidth = DisplayUtil.dpToPx(imageWidth, context);
            targetHeight = DisplayUtil.dpToPx(imageHeight, context);
        }

        return new ImageSize(targetWidth, targetHeight);

    }

    /**
     * True when the visible extent plus offset reaches the full range, e.g. 800 + 1200 >= 2000; a
     * null view gives false.
     */
    public static boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }
}
