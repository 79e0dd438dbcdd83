/*
 * Models a single-frame paste pic whose image is text rendered to a bitmap, with a text colour, a
 * background colour, an optional stroke and a fixed text size. getFrame builds the bitmap lazily
 * through ImageFileUtil.createTextBitmap, which receives this object and so reads its text and
 * style. Each setter that changes the rendered look clears the cache, so the next getFrame
 * rebuilds it. A rebuild also resets the pic's minimum scale and size, and loadOriginalSize reads
 * its dimensions from that same frame.
 */
package com.torbelor.model.ps;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.torbelor.model.R;
import com.torbelor.model.util.ImageFileUtil;

/**
 * <p>
 * 文字贴图
 * </p>
 */

public class TextPastePic extends PastePic implements ITextPastePic {

    /**
     * 贴图显示的文字
     */
    private String text = "";
    /**
     * 文字颜色
     */
    private int textColor = Color.WHITE;
    /**
     * When set, getDisplayColor returns this value as is; setTextColor clears it, while
     * setBaseTextColor keeps it. Changing it does not clear the cached bitmap.
     */
    private Integer textColorOverride;

    /**
     * 文字背景的颜色
     */
    private int backgroundColor;

    /**
     * 是否带描边
     */
    private boolean border;

    /**
     * 描边颜色
     */
    private int strokeColor = Color.BLACK;

    /**
     * Read only in getFrame, to look up the paste dimensions from resources.
     */
    private final Application application;

    /**
     * 缓存的 bitmap。
     * 修改文字内容、文字颜色、文字背景或描边时置空，下次获取时重新生成。
     */
    private Bitmap cachedBitmap;
    /**
     * Pixel text size given to the paint from createPaint; fixed for the life of the pic.
     */
    private final int textSize;
    /**
     * Returned by getStrokeWidth and not otherwise read in this class.
     */
    private final int strokeWidth;
    private final boolean autoSize;

    public TextPastePic(Application context,
                        IPastePicBoard board,
                        int textSize,
                        int strokeWidth,
                        boolean autoSize) {
        super(board);
        this.application = context;
        this.textSize = textSize;
        this.strokeWidth = strokeWidth;
        this.autoSize = autoSize;
    }

    /**
     * A null argument is ignored and leaves both the text and the cached bitmap as they were; any
     * non-null value, even the same text, forces a rebuild.
     */
    @Override
    public void setText(String text) {
        if (text != null) {
            this.text = text;
            cachedBitmap = null;
        }
    }

    @Override
    public void setTextColorOverride(int textColor) {
        this.textColorOverride = textColor;
    }

    /**
     * Sets the base colour and drops any override, so getDisplayColor falls back to its derived
     * contrast colour.
     */
    @Override
    public void setTextColor(int textColor) {
        setBaseTextColor(textColor);
        this.textColorOverride = null;
    }

    @Override
    public void setBaseTextColor(int textColor) {
        this.textColor = textColor;
        cachedBitmap = null;
    }

    /**
     * Flipping is not supported for text: this throws, and isFlipped always reports false.
     */
    @Override
    public void toggleFlip() {
        throw new IllegalStateException();
    }

    @Override
    public boolean isFlipped() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    /**
     * 获取实际显示的文字颜色。
     * 未单独设置时，文字颜色为白色或两种黄色之一则返回黑色，否则返回白色。
     *
     * @return 文字颜色
     */
    @Override
    public int getDisplayColor() {
        if (textColorOverride != null) {
            return textColorOverride;
        }

        // Example: with no override, textColor Color.WHITE gives Color.BLACK, while textColor
        // Color.RED matches none of the three and gives Color.WHITE.
        boolean isBlackOrWhite = textColor == Color.WHITE
                || textColor == Color.rgb(253, 255, 43)
                || textColor == Color.rgb(219, 255, 43);
        return isBlackOrWhite ? Color.BLACK : Color.WHITE;
    }

    @Override
    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        cachedBitmap = null;
    }

    @Override
    public boolean hasBorder() {
        return border;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Text pics have exactly one frame, so getFrame ignores its index.
     */
    @Override
    public int getFrameCount() {
        return 1;
    }

    @Override
    protected JalvitiaSize loadOriginalSize() {
        // Calling getFrame here builds the bitmap if needed, which also sets the min scale and the
        // size as side effects.
        Bitmap bitmap = getFrame(0);

        return new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        cachedBitmap = null;
    }

    @Override
    public String toString() {
        return "TextPastePic{" +
                "text='" + text + '\'' +
                ", textColor=" + textColor +
                ", textBgColor=" + backgroundColor +
                ", border=" + border +
                "} \n--" + super.toString();
    }

    @Override
    public void setBorder(boolean border) {
        this.border = border;
        cachedBitmap = null;
    }

    @Override
    public Bitmap getFrame(int index) {
        // Rebuild only after a setter has cleared the cache; the scale and size updates below run
        // once per rebuild, not on every call.
        if (cachedBitmap == null) {
            Resources res = application.getResources();
            int defaultPasteWidth = res.getDimensionPixelOffset(R.dimen.text_paste_width);
            int defaultPasteHeight = res.getDimensionPixelOffset(R.dimen.text_paste_height);

            // The largest text size comes from resources.
            int maxSize = res.getDimensionPixelOffset(R.dimen.text_paste_max_size);
            TextBitmap textBitmap = ImageFileUtil.createTextBitmap(defaultPasteWidth,
                    defaultPasteHeight,
                    maxSize,
                    this);
            cachedBitmap = textBitmap.getImage();
            int selectToBitmapMinSize = textBitmap.getSize();
            int boardSize = res.getDimensionPixelOffset(R.dimen.text_paste_min_size);
            // The min scale is the smaller of the helper's reported size and the
            // text_paste_min_size dimension, divided by the reported size, so it never exceeds 1.
            // Example: size 200 with dimension 120 gives 120 / 200 = 0.6; size 80 gives 80 / 80 =
            // 1. The division is in float because initSize is a float.
            float initSize = Math.min(selectToBitmapMinSize, boardSize);
            float rate = initSize / selectToBitmapMinSize;
            setMinScale(rate);
            // Size follows the fresh bitmap, so after any style change the pic's size is reset to
            // the rendered bitmap's pixel dimensions.
            setSize(new JalvitiaSize(cachedBitmap.getWidth(), cachedBitmap.getHeight()));
        }

        return cachedBitmap;
    }

    @Override
    public boolean isAutoSize() {
        return autoSize;
    }

    /**
     * 获取文字画笔
     *
     * @return 文字画笔
     */
    @Override
    public Paint createPaint() {
        // Uses the base textColor rather than getDisplayColor, plus left alignment; a new Paint is
        // created on every call.
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);

        return textPaint;
    }

    /**
     * Bitmap 及其文字尺寸数据
     */
    public static class TextBitmap {
        /**
         * Size value reported by createTextBitmap; getFrame uses it as the basis of the min scale.
         */
        private final int size;
        private final Bitmap image;

        public TextBitmap(int selectToBitmapMinSize, Bitmap image) {
            this.size = selectToBitmapMinSize;
            this.image = image;
        }

        public Bitmap getImage() {
            return image;
        }

        public int getSize() {
            return size;
        }
    }
}
