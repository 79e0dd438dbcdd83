package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 画「黑白闪」的文字：黑底白字与白底黑字来回切换，排版同「蓝红闪」。
 */
public class BlackWhiteShake implements IAnimateText {
    private final Context context;
    private final String text;
    private final List<String> characters;
    private final int charCount;

    // 字符距离顶部的高度
    private int top;
    private Paint paint;

    // 原始模板图片的尺寸
    private static final int BASE_WIDTH_HEIGHT = 300;
    // 每行高度
    private static final int LINE_HEIGHT = 37;
    // 行间距
    private static final int VERTICAL_SPACING = 10;
    // 至多4字
    private static final int MAX_LINE_CHARACTER_COUNT = 4;
    /**
     * Width of a full 4-character row; every row starts at the left edge of that width.
     */
    private static final String MAX_LINE_WIDTH_TEXT = "正正正正";
    // 少于5个字符时采用单行显示
    private final boolean singleLine;

    /**
     * Splits the text by code point. 1–4 characters make one line, then one more line for every
     * 4 up to 4 lines.
     */
    public BlackWhiteShake(Context context, String text) {
        this.context = context;
        this.text = text;

        characters = new ArrayList<>();
        UTF16SupportString u16s = new UTF16SupportString(text);
        for (int i = 0; i < u16s.codePointCount(); i++) {
            characters.add(u16s.codePointToString(i));
        }

        charCount = characters.size();
        singleLine = charCount < 5;
        int lineCount = Math.min(4, (charCount + MAX_LINE_CHARACTER_COUNT - 1) / MAX_LINE_CHARACTER_COUNT);
        lineCount = Math.max(1, lineCount);

        // For 2 lines: 37 * 2 + 10 = 84, so top = 108.
        int textHeight = LINE_HEIGHT * lineCount + VERTICAL_SPACING * (lineCount - 1);
        top = (BASE_WIDTH_HEIGHT - textHeight) / 2;
    }

    @Override
    public void drawText(Canvas canvas, float currentTime) {
        float suit = canvas.getWidth() / (float) BASE_WIDTH_HEIGHT;
        paint.setTextSize(LINE_HEIGHT * suit);

        // Black on white from progress 0.4 to 0.9, white on black the rest of the loop.
        if (currentTime < 0.4 || currentTime > 0.9) {
            canvas.drawColor(Color.BLACK);
            paint.setColor(Color.WHITE);
        } else {
            canvas.drawColor(Color.WHITE);
            paint.setColor(Color.BLACK);
        }

        if (singleLine) {
            int startX = (int) (BASE_WIDTH_HEIGHT * suit - paint.measureText(text)) / 2;
            int baseY = (int) ((BASE_WIDTH_HEIGHT - LINE_HEIGHT) * suit / 2 - paint.ascent());

            canvas.drawText(text, startX, baseY, paint);
        } else {
            int rowY = 0, startX = 0;
            for (int index = 0; index < charCount; index++) {
                if (index % MAX_LINE_CHARACTER_COUNT == 0) {
                    startX = (int) (BASE_WIDTH_HEIGHT * suit - paint.measureText(MAX_LINE_WIDTH_TEXT)) / 2;
                    rowY = (int) ((top + (index / MAX_LINE_CHARACTER_COUNT) * (LINE_HEIGHT + VERTICAL_SPACING)) * suit - paint.ascent());
                }

                canvas.drawText(characters.get(index), startX, rowY, paint);
                startX += paint.measureText(characters.get(index));
            }
        }
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        // drawText needs the paint, so prepare must run before the first frame.
        paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);

        return Observable.just(new AnimateTextInfo(100, System.currentTimeMillis(),
                BASE_WIDTH_HEIGHT, BASE_WIDTH_HEIGHT, 25));
    }
}
