/*
 * Draws the "hit" effect: the text is laid out on a logical 300×150 area in one or two rows, the
 * characters at the ends of each row swing sideways, and fire bitmaps switch sides halfway through
 * each cycle. The constructor splits the text into code points and pads it. prepare() must run
 * before drawText, because it creates the paints, computes positions, decodes the bitmaps, starts
 * loading the font and returns a 400 ms timing. drawText scales every stored logical position by
 * canvas width / 300 on each frame. A font that loads later changes the paints' typeface, but the
 * positions stay as measured with the typeface active in prepare.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 拍打
 */
public class AnimateTextHit implements IAnimateText {
    /**
     * Decoded in prepare(); drawText uses them unchecked.
     */
    private Bitmap fireUp;
    private Bitmap fireDown;
    private final Context context;
    /**
     * 字
     */
    private UTF16SupportString text;
    /**
     * 字的个数
     */
    private int charCount;
    /**
     * 所有字的拼接
     */
    private final String fullText;
    /**
     * 每个字的坐标(在原始宽度为 300 时的坐标，不随 scale 改變)
     */
    private float[][] positions;
    private TextPaint fillPaint;
    private TextPaint strokePaint;
    /**
     * 是否是紧凑模式，即字少时放成一行
     */
    private final boolean compact;
    /**
     * Holds the font subscription started in prepare().
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * 单个字符
     */
    private final List<String> chars;

    public AnimateTextHit(Context context, String text) {
        this.context = context;
        this.chars = new ArrayList<>();
        this.text = new UTF16SupportString(text);

        for (int i = 0; i < this.text.codePointCount(); i++) {
            // Each code point becomes its own string, so a surrogate pair is never split across
            // two entries.
            chars.add(this.text.codePointToString(i));
        }

        charCount = chars.size();

        // 字数不足 3 个或为 9、10 个时，重复最后一个字补齐
        while (charCount < 3 || ( charCount > 8 && charCount < 11)) {
            chars.add(chars.get(chars.size() - 1));
            charCount = chars.size();
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < charCount; i++) {
            builder.append(chars.get(i));
        }
        fullText = builder.toString();

        compact = charCount < 9;
    }


    @Override
    public Observable<AnimateTextInfo> prepare() {
        fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        fillPaint.setColor(Color.BLACK);
        // Size 30 is the size at the 300-unit base width; computePositions measures with it, and
        // drawText rescales it per frame.
        fillPaint.setTextSize(30.0f);

        strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setTextSize(30.0f);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Must follow the paint setup, because the positions are measured with fillPaint.
        positions = computePositions();
        fireUp = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.hit_fire_up);
        fireDown = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.hit_fire_down);


        IFontRepository fontRepository = FontRepositoryFactory.create(context);

        // Loads the font on the io scheduler and delivers it on the main thread. Errors go to
        // errorHandler, which leaves the default typeface in place.
        subscriptions.add(fontRepository.getFontDetail(11L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fontLoadedAction, errorHandler));

        // 400 ms per cycle starting now, a 300×150 bitmap, and the default 100 ms frame interval
        // from AnimateTextInfo.
        return Observable.just(new AnimateTextInfo(400, System.currentTimeMillis(), 300, 150));
    }

    Action1<Throwable> errorHandler = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            // ignore and use default
        }
    };

    Action1<Font> fontLoadedAction = new Action1<Font>() {
        @Override
        public void call(Font font) {
            // Only a downloaded font is applied; any other status keeps the current typeface.
            if (font.getStatus() == Font.Status.DOWNLOADED) {
                Typeface tf = Typeface.createFromFile(font.getFontFile());
                fillPaint.setTypeface(tf);
                strokePaint.setTypeface(tf);
            }
        }
    };


    @Override
    public void drawText(Canvas canvas, float percent) {
        // For example, a 600-pixel-wide canvas gives a scale of 2, so every logical coordinate is
        // doubled.
        float scale = canvas.getWidth() / 300.0f;

        fillPaint.setTextSize(30 * scale);
        strokePaint.setTextSize(30 * scale);

        float offsetX;

        // offsetX rises from 0 to 25 and back: percent 0.25 gives 12.5, 0.5 gives 25, and 0.75
        // gives 12.5.
        if (percent < 0.5) {
            offsetX = 25 * (percent / 0.5f);
        } else {
            offsetX = 25 * ((1 - percent) / 0.5f);
        }

        // The opposite offset runs out of phase: 25 at percent 0 and 0 at percent 0.5.
        float oppsiteOffsetX = 25 - offsetX;

        Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();

        for (int i = 0, lastIndex = charCount - 1; i < charCount; i++) {
            float left;

            // Indices 0 and 8 start the two rows and move left; indices 7 and the last one end the
            // rows and move right. In compact mode index 8 does not exist, so only index 0 moves
            // left.
            if (i == 0 || i == 8) {
                left = positions[i][0] - offsetX;
            } else if (i == 7 || i == lastIndex) {
                left = positions[i][0] + oppsiteOffsetX;
            } else {
                left = positions[i][0];
            }

            // The stroke is drawn first and the fill over it, which leaves a white outline around
            // black glyphs. Subtracting the negative ascent makes positions[i][1] the top of the
            // glyph.
            canvas.drawText(chars.get(i),
                    left * scale,
                    positions[i][1] * scale - fontMetrics.ascent, strokePaint);
            canvas.drawText(chars.get(i),
                    left * scale,
                    positions[i][1] * scale - fontMetrics.ascent, fillPaint);

        }

        Matrix matrix = new Matrix();
        // In the first half the fire is mirrored by the negative x scale, so it extends leftward
        // from the left edge of the second character. The quarter-size scale times the canvas
        // scale keeps it in proportion.
        if (percent < 0.5) {
            float offset = 0.25f * scale;
            // draw fire on the first line
            float x = positions[1][0] * scale;
            float y  = (positions[1][1] - fireUp.getHeight() / 10) * scale;
            matrix.setScale(-offset, offset);
            matrix.postTranslate(x, y);
            canvas.drawBitmap(fireUp, matrix, fillPaint);

            matrix.setScale(-offset, offset);
            // fireDown sits 30 logical units below fireUp, one text size lower.
            matrix.postTranslate(x, y + 30 * scale);
            canvas.drawBitmap(fireDown, matrix, fillPaint);


            // draw fire on the second line
            if (!compact) {
                // Index 9 exists whenever compact is false, because padding guarantees at least 11
                // characters.
                x = positions[9][0] * scale;
                y = (positions[9][1] - fireUp.getHeight() / 10) * scale;

                matrix.setScale(-offset, offset);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(fireUp, matrix, fillPaint);

                matrix.setScale(-offset, offset);
                matrix.postTranslate(x, y + 30 * scale);
                canvas.drawBitmap(fireDown, matrix, fillPaint);
            }
        } else {
            // draw fire after the last char
            float offset = 0.25f * scale;
            // In the second half the fire is drawn unmirrored, 2 units right of the last
            // character's left edge.
            float x = (positions[charCount - 1][0] + 2) * scale;
            float y  = (positions[charCount - 1][1] - fireUp.getHeight() / 10) * scale;

            matrix.setScale(offset, offset);
            matrix.postTranslate(x, y);
            canvas.drawBitmap(fireUp, matrix, fillPaint);

            matrix.setScale(offset, offset);
            matrix.postTranslate(x, y + 30 * scale);
            canvas.drawBitmap(fireDown, matrix, fillPaint);

            // draw fire after the end of the first line
            if (!compact) {
                // Index 7 is the last character of the top row.
                x = (positions[7][0] + 2) * scale;
                y = (positions[7][1] - fireUp.getHeight() / 10) * scale;

                matrix.setScale(offset, offset);
                matrix.postTranslate(x, y);
                canvas.drawBitmap(fireUp, matrix, fillPaint);

                matrix.setScale(offset, offset);
                matrix.postTranslate(x, y + 30 * scale);
                canvas.drawBitmap(fireDown, matrix, fillPaint);
            }
        }
    }

    /**
     * 计算每个字的坐标(在原始宽度为 300 时的坐标，不随 scale 改變)
     */
    private float[][] computePositions() {
        float[][] positions = new float[charCount][2];

        // Centers the top row within 300 units: with more than 8 characters only the first eight
        // are measured. Offsets from text fit fullText here because the original text then had at
        // least 9 code points, so code points 7 and 8 exist.
        float startX = (300.0f -
                (charCount > 8 ? fillPaint.measureText(fullText, text.getRange(0)[0], text.getRange(7)[1])
                        : fillPaint.measureText(fullText))) / 2;
        // Centers the bottom row; in compact mode this is 150 and is never used.
        float bottomStartX = (300.0f -
                (charCount > 8 ? fillPaint.measureText(fullText, text.getRange(8)[0], fullText.length())
                        : 0)) / 2;

        for (int i = 0; i < charCount; i++) {
            positions[i][1] = getCharY(i);

            // The first eight characters go on the top row, each starting where the previous one's
            // measured width ends.
            if (i < 8) {
                positions[i][0] = startX;
                startX += fillPaint.measureText(chars.get(i));
            } else {
                positions[i][0] = bottomStartX;
                bottomStartX += fillPaint.measureText(chars.get(i));
            }
        }

        return positions;
    }

    /**
     * Gives the top y of a row in logical units: 58 for the single compact row, otherwise 34 for
     * the top row and 85 for the bottom row.
     */
    private int getCharY(int i) {
        if (compact) {
            return 58;
        } else {
            return i < 8 ? 34 : 85;
        }
    }
}
