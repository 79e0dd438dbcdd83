package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 画「黑白交响」的文字：上下两半一黑一白并来回互换，每行字取与所在半边相反的颜色，排版同「蓝红交响」。
 */
public class BlackWhitePop implements IAnimateText {
    private final Context context;
    private final String text;
    private final List<String> characters;
    private final int charCount;

    // 每行高度
    private static final int LINE_HEIGHT = 37;
    // 行间距
    private static final int VERTICAL_SPACING = 10;
    // 至多4字
    private static final int MAX_LINE_CHARACTER_COUNT = 4;
    // 原始模板图片的尺寸
    private static final int BASE_WIDTH_HEIGHT = 300;
    private static final int SPEED = 25;

    // 字符距离顶部的高度
    private int top;
    private Paint paint;

    /**
     * Splits the text by code point: 1–4 characters give 1 line, 5–8 give 2, 9–12 give 3 and
     * more give 4. An odd line count is laid out as the next even one, as in the blue-red pop.
     */
    public BlackWhitePop(Context context, String text) {
        this.context = context;
        this.text = text;

        characters = new ArrayList<>();
        UTF16SupportString u16s = new UTF16SupportString(text);
        for (int i = 0; i < u16s.codePointCount(); i++) {
            characters.add(u16s.codePointToString(i));
        }

        charCount = characters.size();
        int lineCount = Math.max(1, Math.min(4,
                (charCount + MAX_LINE_CHARACTER_COUNT - 1) / MAX_LINE_CHARACTER_COUNT));

        // 单双行行间距有所区别: for 3 lines 37 * 4 + 10 * 4 = 188, so top = 56.
        int lineCountToUse = lineCount % 2 == 0 ? lineCount : lineCount + 1;
        int textHeight = LINE_HEIGHT * lineCountToUse + VERTICAL_SPACING * lineCountToUse;
        top = (BASE_WIDTH_HEIGHT - textHeight) / 2;
    }

    @Override
    public void drawText(Canvas canvas, float currentTime) {
        float suit = canvas.getWidth() / (float) BASE_WIDTH_HEIGHT;
        paint.setTextSize(LINE_HEIGHT * suit);

        // Black above and white below, swapped from progress 0.4 to 0.9.
        boolean swapped = !(currentTime < 0.4 || currentTime > 0.9);
        int topColor = swapped ? Color.WHITE : Color.BLACK;
        int bottomColor = swapped ? Color.BLACK : Color.WHITE;
        canvas.drawColor(topColor);
        paint.setColor(bottomColor);
        canvas.drawRect(0, BASE_WIDTH_HEIGHT * suit / 2, BASE_WIDTH_HEIGHT * suit,
                BASE_WIDTH_HEIGHT * suit, paint);

        int rowY = 0, startX = 0;
        for (int index = 0; index < charCount; index++) {
            if (index % MAX_LINE_CHARACTER_COUNT == 0) {
                startX = (int) ((BASE_WIDTH_HEIGHT - Math.min(MAX_LINE_CHARACTER_COUNT, charCount)
                        * LINE_HEIGHT) * suit / 2);
                int rowTop = top + (index / MAX_LINE_CHARACTER_COUNT) * (LINE_HEIGHT + VERTICAL_SPACING);
                rowY = (int) (rowTop * suit - paint.ascent());
                // A row whose middle lies in the upper half takes the lower half's colour, and
                // the other way round, so every row stands out from its background.
                paint.setColor(rowTop + LINE_HEIGHT / 2 < BASE_WIDTH_HEIGHT / 2 ? bottomColor : topColor);
            }

            canvas.drawText(characters.get(index), startX, rowY, paint);
            startX += paint.measureText(characters.get(index));
        }
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        // drawText needs the paint, so prepare must run before the first frame.
        paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);

        return Observable.just(new AnimateTextInfo(100, System.currentTimeMillis(),
                BASE_WIDTH_HEIGHT, BASE_WIDTH_HEIGHT, SPEED));
    }
}
