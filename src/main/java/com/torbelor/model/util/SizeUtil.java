/*
 * Pixel and size arithmetic for views and bitmaps: dp/px conversion from the display density,
 * fitting one JalvitiaSize into another while keeping its aspect ratio, and choosing a
 * power-of-two decode sample size that respects both a requested size and a memory limit. Two
 * OnGlobalLayoutListener classes watch layout passes and report the keyboard opening and closing
 * through OnKeyboardChangeListener. KeyboardListener compares the root view with the visible
 * window frame, while KeyboardResizeListener watches the view's own height shrink.
 */
package com.torbelor.model.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.orhanobut.logger.Logger;
import com.torbelor.model.ps.JalvitiaSize;

/**
 * 尺寸工具类
 */
public class SizeUtil {


    /**
     * dp转px
     *
     * @param dpValue dp
     * @return 像素
     */
    public static int dpToPx(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param pxValue px
     * @return dp
     */
    public static int pxToDp(int pxValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncates instead of rounding, e.g. 27 px at density 2.75 is 9.8 and is returned as 9.
        return (int) (pxValue / scale);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;

        return screenWidth;
    }

    // 按比例缩放源尺寸，使其恰好放入目标尺寸内
    public static JalvitiaSize scaleSize(JalvitiaSize source, JalvitiaSize target) {
        // 按照宽高比进行拉升的倍率
        float scaleFactor;
        // 源尺寸的宽高
        final int srcWidth = source.getWidth();
        final int srcHeight = source.getHeight();

        // 目标尺寸的宽高
        final int dstWidth = target.getWidth();
        final int dstHeight = target.getHeight();

        // 根据较小比例的那个边拉伸
        // 比较两者的比例是高为准，还是宽为准
        if (dstWidth * srcHeight > dstHeight * srcWidth) {
            // 目标尺寸的宽比较大
            // 则由高拉伸，直到高占满目标的高度
            // 再按照等比例缩放宽
            scaleFactor = (float) dstHeight / srcHeight;
        } else {
            // 目标尺寸的高比较大
            // 则由宽拉伸，直到宽占满目标的宽度
            // 再按照等比例缩放高
            scaleFactor = (float) dstWidth / srcWidth;
        }

        // Cross-multiplying compares the two aspect ratios without dividing. The smaller scale
        // factor is used, so the result fits inside target and touches it on one side, e.g.
        // 400x300 into 1000x500: 300000 > 200000, so the factor 500/300 gives 666x500. Truncation
        // can leave a side one pixel short.
        return new JalvitiaSize((int) (srcWidth * scaleFactor), (int) (srcHeight * scaleFactor));
    }

    /**
     * Reads outWidth/outHeight, so options must already hold the source size, as a bounds-only
     * decode leaves it. Returns 1 when the image fits the request on both sides.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 采样率翻倍，直到宽或高小于要求的尺寸
            while (height / inSampleSize >= reqHeight && width / inSampleSize >= reqWidth) {
                // Stops at the first power of two where either side falls below the request, so
                // one side may end smaller than asked, e.g. 4000x3000 with a 1000x1000 request: 1
                // and 2 keep both sides at 1000 or more, and 4 gives 1000x750 and ends the loop.
                inSampleSize = inSampleSize * 2;
            }

            // 选择方案小于规定的限制
            long byteSize = BitmapUtil.getSampledByteSize(width, height, inSampleSize);
            // Keeps doubling while the sampled bitmap would exceed the memory limit, so the result
            // can be larger than the size rule alone gives.
            while (byteSize > MemoryUtil.getBitmapMemoryLimit()) {
                inSampleSize = inSampleSize * 2;
                byteSize = BitmapUtil.getSampledByteSize(width, height, inSampleSize);
            }
        }

        return inSampleSize;
    }

    /**
     * 键盘大小监听
     */
    public interface OnKeyboardChangeListener {
        /**
         * keyboardHeight is in pixels, measured from the offset or the height difference the
         * calling listener tracks.
         */
        void onKeyboardShown(int rootHeight, int keyboardHeight);
        void onKeyboardHidden(int rootHeight);
    }

    /**
     * 监听键盘大小变化，获取键盘大小
     */
    public static class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * MIN_VALUE means no layout has been seen yet. The first offset, whatever its sign (it is
         * negative when the root sits below a bar), becomes the baseline, which is taken as
         * keyboard hidden, so the first layout reports onKeyboardHidden.
         */
        private int baseOffset = Integer.MIN_VALUE;
        /**
         * Offset from the previous layout pass. Callbacks fire only when it changes, so repeated
         * layouts at the same offset report nothing.
         */
        private int lastOffset = Integer.MIN_VALUE;
        private final KeyboardHeightCache heightCache;
        private final View rootView;
        private final OnKeyboardChangeListener listener;

        public KeyboardListener(KeyboardHeightCache heightCache, View rootView,
                                OnKeyboardChangeListener listener) {
            this.heightCache = heightCache;
            this.rootView = rootView;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            Logger.d("窗口顶部：%d", rect.top);
            final int rootViewHeight = rootView.getHeight();
            // How far the visible frame's bottom sits above the root view's bottom. The keyboard
            // shortens the visible frame and so raises this value.
            final int currentOffset = rootViewHeight - rect.bottom;

            if (currentOffset != lastOffset) {
                if (baseOffset == Integer.MIN_VALUE) {
                    baseOffset = currentOffset;
                }

                // The baseline is fixed on the first change and never updated, so the height is
                // always measured against it, e.g. baseline 0 and offset 820 report 820. Any
                // offset at or below the baseline counts as hidden. The listener is told before
                // the height is saved to the cache.
                if (currentOffset > baseOffset) {
                    Logger.d("rootView高度：%d, 高度差:%d, 键盘打开", rootViewHeight, currentOffset);
                    // 键盘打开了
                    final int keyboardHeight = currentOffset - baseOffset;
                    listener.onKeyboardShown(rootViewHeight, keyboardHeight);
                    heightCache.saveHeight(keyboardHeight);
                } else {
                    // 键盘收起
                    Logger.d("rootView高度：%d, 高度差:%d, 键盘收起", rootViewHeight, currentOffset);
                    listener.onKeyboardHidden(rootViewHeight);
                }
            }

            lastOffset = currentOffset;
        }
    }

    /**
     * The first layout's height becomes the baseline and reports nothing. Later changes report
     * hidden only when the height returns exactly to the baseline, and shown only when it shrinks
     * by more than 300 px, e.g. 1800 to 1000 reports 800. A shrink of 300 px or less, or growth
     * above the baseline, is ignored.
     */
    public static class KeyboardResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private boolean firstLayout = true;
        private int lastHeight;
        private int baselineHeight;
        private View view;
        private OnKeyboardChangeListener listener;

        public KeyboardResizeListener(View view, OnKeyboardChangeListener listener) {
            this.view = view;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            if (firstLayout) {
                firstLayout = false;
                baselineHeight = view.getHeight();
            } else {
                if (view.getHeight() != lastHeight) {
                    if (view.getHeight() == baselineHeight) {
                        listener.onKeyboardHidden(view.getHeight());
                    } else if (baselineHeight - view.getHeight() > 300) {
                        listener.onKeyboardShown(view.getHeight(), baselineHeight - view.getHeight());
                    }
                }
            }
            // Updated on every pass, the first included, so only a change from the previous layout
            // is acted on.
            lastHeight = view.getHeight();

        }


    }
}
