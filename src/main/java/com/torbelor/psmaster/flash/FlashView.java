/*
 * Shows a picture as a fast-flashing animation with a caption band along the bottom, and can
 * export the animation as a GIF. setImage decodes the picture once, limited to maxSize and rotated
 * per EXIF, then derives four variants that the view cycles through: original, inverted, enlarged,
 * and inverted with an enlarged ghost. A 30 ms interval stream, delivered on the main thread,
 * advances frameIndex and redraws while running; start and stop subscribe and unsubscribe it.
 * setText fits the font to the image width and cross-fades old and new captions, pausing the
 * ticker for the fade. setImage must run before setText or drawing, since both read bitmaps.
 */
package com.torbelor.psmaster.flash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbelor.ffmpeg.FFmpeg;
import com.torbelor.model.util.BitmapUtil;
import com.torbelor.model.util.SizeUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 闪图控件
 */

public class FlashView extends View {
    /**
     * Reused by drawText on every onDraw; size, color and alpha are set again before each use.
     */
    private Paint textPaint = new Paint();

    /**
     * 图片宽高超过此值时（单位：px），对图片进行缩小
     */
    private int maxSize;
    private DisplayMetrics displayMetrics;

    /**
     * 当前显示的文字
     */
    private TextInfo currentText;
    /**
     * 用于动画显示的文字。当文字发生变更时，此变量保存之前的文字，currentText 保存最新的文字。用于文字切换动画
     */
    private TextInfo previousText;
    /**
     * 让文字切换显示时动起来
     */
    private ValueAnimator fadeAnimator;
    /**
     * Starts true, so the first setImage also starts the ticker; when false, setText and
     * setTextVisibility invalidate themselves because no tick will redraw.
     */
    private boolean running = true;

    /**
     * 文字是否可见
     */
    private boolean textVisible = true;

    /**
     * 是否正在执行动画
     */
    private boolean animating;

    /**
     * Built once in init; each start subscribes anew, so its tick count restarts.
     */
    private Observable<Long> ticker;
    private Subscription subscription;
    private Action1<Long> tickAction;
    private Action1<Throwable> errorAction;

    /**
     * List the ticker cycles over; its size bounds nextFrame.
     */
    private List<Bitmap> frames;
    /**
     * The four variants from setImage, read by onDraw and onMeasure at frameIndex; index 0 also
     * bounds the caption width.
     */
    private List<Bitmap> bitmaps;
    private int frameIndex;
    /**
     * Frame the next tick will show; frameIndex is the one on screen.
     */
    private int nextFrame;

    /**
     * Shared by every fade animator: pauses the ticker when a fade starts and restores the earlier
     * running state when it ends.
     */
    private AnimatorListenerAdapter fadeListener = new AnimatorListenerAdapter() {
        private boolean wasRunning;

        @Override
        public void onAnimationCancel(Animator animation) {
            // 移除监听，取消后不再触发结束回调
            animation.removeAllListeners();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animating = false;
            // 如果之前在自动闪跳，则恢复定时器
            if (wasRunning) {
                start();
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // animating is still true when a fade is cancelled and replaced, so wasRunning keeps
            // the state from before the first fade instead of the stopped state.
            if (!animating) {
                wasRunning = running;
            }
            animating = true;
            // Frames freeze on variant 0 while captions fade.
            stop();
            frameIndex = 0;
        }
    };

    /**
     * One caption with its fitted size in px; setText makes a new instance so the old one can fade
     * out.
     */
    private static class TextInfo {
        int textSize;
        /**
         * 文字的透明度。0-255
         */
        int alpha;
        String text;
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FlashView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes so no further ticks redraw a detached view.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 使用黑色和白色绘制文字
        Bitmap bitmap = bitmaps.get(frameIndex);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // During a fade both captions use one fixed scheme with complementary alphas, so the band
        // cross-fades.
        if (animating) {
            drawText(canvas, previousText, Color.BLACK, Color.WHITE);
            drawText(canvas, currentText, Color.BLACK, Color.WHITE);
        } else {
            if (textVisible) {
                // 偶数帧使用黑底白字，奇数帧使用白底黑字
                if (frameIndex % 2 == 0) {
                    // Alternates with each 30 ms tick, so the band flashes between the two
                    // schemes.
                    drawText(canvas, currentText, Color.BLACK, Color.WHITE);
                } else {
                    drawText(canvas, currentText, Color.WHITE, Color.BLACK);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 确定图像大小
        int width = 0, height = 0;
        // Before setImage the view asks for 0 x 0.
        if (bitmaps != null) {
            Bitmap bitmap = bitmaps.get(frameIndex);
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }

        // The image size is only the desired size; a parent limit can still make it smaller.
        setMeasuredDimension(
                View.resolveSizeAndState(width, widthMeasureSpec, 0),
                View.resolveSizeAndState(height, heightMeasureSpec, 0)
        );
        fitTextSize();
    }

    public void setImage(String path) {
        // Fixed-size list that allows set; filled in order because each variant derives from an
        // earlier one.
        bitmaps = Arrays.asList(
                decodeBitmap(path),
                null, null, null
        );
        bitmaps.set(0, rotateByExif(bitmaps.get(0), path));
        bitmaps.set(1, BitmapUtil.invert(bitmaps.get(0)));
        // Enlarged 1.2 times from the rotated original.
        bitmaps.set(2, BitmapUtil.scale(bitmaps.get(0), 1.2f));
        // Ghost effect applied to the inverted variant.
        bitmaps.set(3, withShadow(bitmaps.get(1)));

        requestLayout();

        // frames shares the same list as bitmaps only when no caption exists yet.
        if (currentText == null) {
            frames = bitmaps;
        }

        // Resubscribe only if it was running, so a paused view stays paused.
        boolean wasRunning = running;
        stop();

        if (wasRunning) {
            start();
        }
    }

    public void setText(String text) {
        // Kept so startTextFade can fade it out.
        previousText = currentText;
        currentText = new TextInfo();
        currentText.text = text;

        fitTextSize();

        // The first caption, or the same text again, shows at full opacity at once; otherwise
        // alpha stays 0 until the fade raises it.
        if (previousText == null || currentText.text.equals(previousText.text)) {
            currentText.alpha = 255;
        } else {
            startTextFade();
        }

        if (!running) {
            invalidate();
        }
    }

    public void setTextVisibility(boolean visible) {
        textVisible = visible;

        if (!running) {
            invalidate();
        }
    }

    private void startTextFade() {
        // Only one animator drives the alphas at a time.
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }

        // The new caption's alpha climbs 0 to 255 over 500 ms while the old one falls; at 128 the
        // old is at 127.
        fadeAnimator = ValueAnimator.ofInt(0, 255);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                currentText.alpha = alpha;
                if (previousText != null) {
                    previousText.alpha = 255 - alpha;
                }
                invalidate();
            }
        });

        fadeAnimator.addListener(fadeListener);

        fadeAnimator.start();
    }

    /**
     * 自适应文字大小。保证文字不超出图片宽度
     */
    private void fitTextSize() {
        // Restarts from 200 px and steps down 2 px at a time, giving the largest even size up to
        // 200 whose measured width fits the base image.
        currentText.textSize = 200;

        while (measureTextWidth(currentText) > bitmaps.get(0).getWidth()){
            currentText.textSize -= 2;
        }
    }

    /**
     * Bakes the current caption into each variant for export, using the same even/odd colors as
     * onDraw.
     */
    private List<Bitmap> buildTextFrames() {
        List<Bitmap> frames = new ArrayList<>();
        for (int frameIndex = 0; frameIndex < bitmaps.size(); ++frameIndex) {
            Bitmap bitmap = bitmaps.get(frameIndex);
            // 偶数帧使用黑底白字，奇数帧使用白底黑字
            if (frameIndex % 2 == 0) {
                frames.add(drawTextOnBitmap(bitmap, Color.BLACK, Color.WHITE));
            } else {
                frames.add(drawTextOnBitmap(bitmap, Color.WHITE, Color.BLACK));
            }
        }

        return frames;
    }

    private void init() {
        // Longest side, in px, that decodeBitmap keeps (300 dp).
        maxSize = SizeUtil.dpToPx(300, getContext());
        displayMetrics = getResources().getDisplayMetrics();

        // Ticks on the io scheduler; onBackpressureDrop discards ticks if the main thread falls
        // behind, and observeOn lets tickAction touch the view.
        ticker = Observable.interval(
                30, TimeUnit.MILLISECONDS,
                Schedulers.io())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread());
        tickAction = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // Shows the queued frame, then advances with wraparound; with four frames the
                // order is 0, 1, 2, 3, 0.
                frameIndex = nextFrame;
                invalidate();
                ++nextFrame;

                if (nextFrame >= frames.size()) {
                    nextFrame = 0;
                }
            }
        };

        errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The empty-string concatenation turns a null message into text.
                MobclickAgent.reportError(getContext(), ""+throwable.getMessage());
            }
        };

    }

    /**
     * Calling it when already stopped only clears running again.
     */
    public void stop() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        running = false;

    }

    /**
     * Drops any current subscription first so two tick streams never run at once.
     */
    public void start() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = ticker.subscribe(tickAction, errorAction);

        running = true;
    }

    /**
     * Returns the state after switching.
     */
    public boolean toggle() {
        if (running) {
            stop();
        } else {
            start();
        }

        return running;
    }

    /**
     * 解码图片，避免占用大量内存
     */
    private Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int scale = 1;

        // Bounds-only pass: reads dimensions without allocating pixels.
        options.inJustDecodeBounds = true;
        // Scales from 160 dpi to the screen's dpi when the small-image path decodes with these
        // options.
        options.inTargetDensity = options.inScreenDensity = displayMetrics.densityDpi;
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        BitmapFactory.decodeFile(path, options);

        // 如果图片宽高大于两倍需要的宽高，则会进行缩小至原来的一半
        if (options.outWidth * displayMetrics.density <= maxSize && options.outHeight * displayMetrics.density <= maxSize) {
            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(path, options);
        } else {
            // Doubles the sample size while half the sampled size still reaches maxSize on both
            // sides; 4000x3000 with maxSize 900 gives 2000/1500, so scale 2, then 1000/750 fails
            // on height, so it stays 2.
            while (options.outWidth / scale / 2 >= maxSize && options.outHeight / scale / 2 >= maxSize) {
                scale *= 2;
            }

            // Fresh options, so this pass does no density scaling.
            options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // Makes the longer side equal maxSize; 2000x1500 with maxSize 900 gives rate 0.45 and
            // 900x675.
            float rate = (bitmap.getWidth() > bitmap.getHeight()) ? ((float) maxSize / bitmap.getWidth()) : ((float) maxSize / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * rate), (int) (bitmap.getHeight() * rate), false);
            return bitmap;
        }
    }

    /**
     * Writes each frame as a PNG named by its index, then has ffmpeg join them into flash.gif at
     * 33 fps, about the ticker's 30 ms per frame.
     */
    public String exportGif(String dir) {
        List<Bitmap> frames;
        if (textVisible) {
            frames = buildTextFrames();
        } else {
            frames = this.frames;
        }

        for (int frameIndex = 0; frameIndex < frames.size(); ++frameIndex) {
            // 0.png, 1.png and so on match the %0d input pattern below.
            String path = String.format(dir + "/%d.png", frameIndex);

            // Divides by density to undo the screen scaling; 900 px at density 3 becomes 300.
            int width = (int) (frames.get(frameIndex).getWidth() / displayMetrics.density);
            int height = (int) (frames.get(frameIndex).getHeight() / displayMetrics.density);
            BitmapUtil.saveAsPng(Bitmap.createScaledBitmap(frames.get(frameIndex), width, height, false), path);
        }

        String gifPath = dir + "/flash.gif";
        // -y overwrites an existing GIF.
        FFmpeg.cmd("ffmpeg -y -framerate 33 -i " + dir + "/%0d.png " + gifPath);

        return gifPath;
    }

    /**
     * 根据 exif 判断图片的方向，然后对照片进行旋转，使其与人眼看到的方向一致
     */
    private Bitmap rotateByExif(Bitmap bitmap, String path) {
        // If reading EXIF fails, ori stays UNDEFINED and the bitmap is returned unchanged.
        int ori = ExifInterface.ORIENTATION_UNDEFINED;
        try {
            ExifInterface exif = new ExifInterface(path);
            ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (ori != ExifInterface.ORIENTATION_UNDEFINED &&
                ori != ExifInterface.ORIENTATION_NORMAL) {
            Matrix matrix = new Matrix();

            // Other orientation values leave the matrix at identity, so the copy below is not
            // rotated.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    // -90 degrees is the same turn as 270 clockwise.
                    matrix.setRotate(-90);
                    break;
            }

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    private Bitmap withShadow(Bitmap bitmap) {
        // Mutable ARGB copy, so the input bitmap stays unchanged.
        Bitmap originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(originalBitmap);

        // The 1.2x copy is drawn from the top-left at 153 alpha (60 percent), giving an offset
        // ghost.
        Bitmap shadowBitmap = BitmapUtil.scale(bitmap, 1.2f);
        Paint paint = new Paint();
        paint.setAlpha((int) (255 * 0.6f));
        canvas.drawBitmap(shadowBitmap, 0, 0, paint);

        return originalBitmap;
    }

    private int measureTextWidth(TextInfo textInfo) {
        // A throwaway TextView measured without bounds gives the caption's width in px at the
        // given px size.
        TextView view = new TextView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textInfo.textSize);
        view.setText(textInfo.text);
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

        return view.getMeasuredWidth();
    }

    /**
     * 在图片底部显示文字
     */
    private Bitmap drawTextOnBitmap(Bitmap bitmap, int backgroundColor, int textColor) {
        Bitmap originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(originalBitmap);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(currentText.textSize);
        // Band height equals the font size; with size 80 on a 600 px image the band spans 520 to
        // 600.
        int textAreaHeight = currentText.textSize;

        // 绘制文字背景
        textPaint.setColor(backgroundColor);
        canvas.drawRect(0, bitmap.getHeight() - textAreaHeight,
                bitmap.getWidth(), bitmap.getHeight(), textPaint);

        // 绘制文字
        textPaint.setColor(textColor);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(currentText.text, 0, currentText.text.length(), textBounds);
        // bounds.top is negative, so subtracting it puts the tallest glyphs at the top of the
        // band.
        canvas.drawText(currentText.text, 0,
                bitmap.getHeight() - textAreaHeight - textBounds.top, textPaint);

        return originalBitmap;
    }

    /**
     * Same layout as drawTextOnBitmap, but on the view's canvas at the view's size, with the
     * caption's alpha.
     */
    private void drawText(Canvas canvas, TextInfo textInfo, int backgroundColor, int textColor) {
        if (textInfo == null) {
            return;
        }

        textPaint.setTextSize(textInfo.textSize);
        int textAreaHeight = textInfo.textSize;

        // 绘制文字背景
        textPaint.setColor(backgroundColor);
        // setColor also resets alpha, so alpha is set again after each color change.
        textPaint.setAlpha(textInfo.alpha);
        canvas.drawRect(0, getHeight() - textAreaHeight,
                getWidth(), getHeight(), textPaint);

        // 绘制文字
        textPaint.setColor(textColor);
        textPaint.setAlpha(textInfo.alpha);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(textInfo.text, 0, textInfo.text.length(), textBounds);
        canvas.drawText(textInfo.text, 0,
                getHeight() - textAreaHeight - textBounds.top, textPaint);
    }
}
