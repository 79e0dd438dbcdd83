/*
 * Renders a GIF template with caption text onto a Canvas, frame by frame. The constructor sets the
 * paints from the template style and fits a text size to the template's text box. prepare makes
 * sure the GIF file has been downloaded through the download manager, decodes it and emits the
 * duration, size and frame delay. drawText may run only after prepare has emitted, because it uses
 * the decoded frames and sizes; it picks the frame for the given progress, scales GIF and text to
 * the canvas and draws the stroke, then the fill, over the frame.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTaskModel;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.NoResultError;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.psmaster.R;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * 实现 Gif 文件类型的动效
 */
class GifEffect implements IAnimateText {
    /**
     * Holds the decoded frames after loadGif; every draw reads its frame from here.
     */
    private GifUtil gifDecoder;

    // Canvas
    private Matrix scaleMatrix;

    private Context context;

    private IJalvitiaDownloadManager downloadManager;

    /**
     * Supplies the style, text box position, picture URL and id used throughout the class.
     */
    private MakeModuleRjo.Template template;

    // 经计算得到的 gif 总时长
    private long totalDuration;
    // 经计算得到的 gif 宽
    private int gifWidth;
    // 经计算得到的 gif 高
    private int gifHeight;

    /**
     * 首帧延时为 0 时，每帧按固定间隔播放，
     * 采用定时器计算帧数的办法播放 GIF
     */
    private boolean useFixedDelay;
    /**
     * Delay of frame 0, or 100 when that delay is 0; in fixed mode it is the step used for every
     * frame.
     */
    private int frameDelay;

    // Text
    private TextPaint fillPaint;
    private TextPaint strokePaint;
    /**
     * Text size fitted at construction for the unscaled GIF; drawText multiplies it by the current
     * scale.
     */
    private float textSize;
    /**
     * 是否存在描边
     */
    private boolean hasStroke;
    /**
     * Text box origin and width in GIF pixel units, taken from the template position.
     */
    private int textLeft;
    private int textTop;
    private int textWidth;
    private String text;

    private float density;

    GifEffect(Context context, MakeModuleRjo.Template template, String text,
              IJalvitiaDownloadManager downloadManager) {
        this.context = context;
        this.template = template;
        this.text = text;
        gifDecoder = new GifUtil();
        fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is a fixed 4 pixels and does not scale with the canvas.
        strokePaint.setStrokeWidth(4f);

        applyColorStyle(template.getStyle());

        this.downloadManager = downloadManager;
        scaleMatrix = new Matrix();

        // position needs at least four entries: left, top, right, bottom. For example, [20, 150,
        // 220, 200] gives a box 200 wide and 50 high.
        textLeft = template.getPosition().get(0);
        textTop = template.getPosition().get(1);
        int textRight = template.getPosition().get(2);
        int textBottom = template.getPosition().get(3);
        textWidth = textRight - textLeft;
        // Measured with fillPaint, so the size does not depend on the style colors or the stroke.
        textSize = fitTextSize(text, fillPaint, textRight - textLeft, textBottom - textTop);

        // Density turns the 25dp top margin used in computeScale and drawText into pixels.
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        final File templateFile = ArchiveUtils.getTemplateFile(context,
                "" + template.getId());

        // A NoResultError leaves task null, which leads to inserting a new download task below.
        JalvitiaDownloadTaskModel task = null;
        try {
            task = downloadManager.getTaskByUrl(template.getPic());
        } catch (NoResultError e) {
            e.printStackTrace();
        }

        // Fast path: the file is on disk and its task is DONE, so the GIF is decoded on the
        // calling thread and one info object is emitted at once.
        if (templateFile.exists() && task != null
                && task.getStatus() == WebFileStatus.DONE) {
            loadGif(templateFile);

            return Observable.just(new AnimateTextInfo(totalDuration, System.currentTimeMillis(),
                    gifWidth, gifHeight, frameDelay));
        }

        long id;

        // With no task for this URL a new high-priority one is inserted; otherwise the existing
        // row is observed. A DONE task whose file is gone is set back to WAITING to fetch it again.
        if (task == null) {
            id = downloadManager.insertTask(template.getPic(),
                    WebFilePriority.HIGH, templateFile, null, null, null);
        } else {
            id = task.getRowId();
            if (task.getStatus() == WebFileStatus.DONE) {
                downloadManager.updateStatus(id, WebFileStatus.WAITING);
            }
        }

        // Waits for the first terminal status, DONE or FAILED, and first() then completes the
        // stream. FAILED becomes a RuntimeException with a localized message, which reaches the
        // subscriber's onError.
        return downloadManager.observeTaskById(id)
                .filter(new Func1<JalvitiaDownloadTask, Boolean>() {
                    @Override
                    public Boolean call(JalvitiaDownloadTask jalvitiaDownloadTask) {
                        return jalvitiaDownloadTask.getStatus() == WebFileStatus.DONE
                                || jalvitiaDownloadTask.getStatus() == WebFileStatus.FAILED;
                    }
                })
                .first()
                .map(new Func1<JalvitiaDownloadTask, AnimateTextInfo>() {
                    @Override
                    public AnimateTextInfo call(JalvitiaDownloadTask jalvitiaDownloadTask) {
                        if (jalvitiaDownloadTask.getStatus() == WebFileStatus.DONE) {
                            // Decoding happens inside map, on whatever thread delivers the task
                            // update.
                            loadGif(templateFile);

                            return new AnimateTextInfo(totalDuration,
                                    System.currentTimeMillis(), gifWidth, gifHeight, frameDelay);
                        } else {
                            throw new RuntimeException(context.getString(R.string.load_image_failed));
                        }
                    }
                });
    }

    /**
     * Fixed mode multiplies: 100 × 12 frames = 1200. Otherwise the per-frame delays are summed,
     * for example 80 + 120 + 100 = 300.
     */
    private long computeTotalDuration() {
        if (useFixedDelay) {
            return frameDelay * gifDecoder.getFrameCount();
        } else {
            int totalDelay = 0;

            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                totalDelay += gifDecoder.getDelay(i);
            }

            return totalDelay;
        }
    }

    /**
     * 获取某个时间播放到第几帧
     *
     * @param delay 距离第零帧经过的时长
     * @return 应显示第几帧
     */
    private int getFrameIndex(float delay) {
        // Divides and clamps: delay 250 with step 100 gives frame 2; delay 5000 with 12 frames
        // gives frame 11.
        if (useFixedDelay) {
            return Math.min((int) (delay / frameDelay), gifDecoder.getFrameCount() - 1);
        } else {
            // Walks the running total and returns the first frame that ends after delay. With
            // delays 80, 120, 100 and delay 150: 80 is not past it, 200 is, so the result is frame
            // 1.
            int totalDelay = 0;

            for (int i = 0; i < gifDecoder.getFrameCount(); i++) {
                totalDelay += gifDecoder.getDelay(i);

                if (delay < totalDelay) {
                    return i;
                }
            }

            // 已经超过播放时间，显示最后一帧
            return gifDecoder.getFrameCount() - 1;
        }
    }

    private void applyColorStyle(int style) {
        switch (style) {
            case 1:
                // 白色文字，无描边
                fillPaint.setColor(0xffffffff);
                hasStroke = false;
                break;
            case 0:
                // 黑色文字，无描边
                fillPaint.setColor(0xff000000);
                hasStroke = false;
                break;
            case 2:
                // 白色文字，黑色描边
                fillPaint.setColor(0xffffffff);
                strokePaint.setColor(0xff000000);
                hasStroke = true;
                break;
            case 3:
                // 黑色文字，白色描边
                fillPaint.setColor(0xff000000);
                strokePaint.setColor(0xffffffff);
                hasStroke = true;
                break;
            // Any other style value falls back to black text without stroke.
            default:
                fillPaint.setColor(0xff000000);
                hasStroke = false;

        }
    }

    /**
     * 找到适宜的文本大小，使能够容纳在矩形内
     *
     * @param text      要显示的文本
     * @param paint     计算大小的画笔
     * @param maxWidth  最大宽度
     * @param maxHeight 最大高度
     * @return 计算出的文本大小
     */
    private float fitTextSize(String text, TextPaint paint, int maxWidth, int maxHeight) {
        // Starts at 300 and steps down by 2 until both measures fit or 3 is reached; from 4 the
        // next size is 3, not 2, and the loop stops there.
        int DEFAULT_MAX_TEXT_SIZE = 300;
        int DEFAULT_MIN_TEXT_SIZE = 3;
        int calculatedTextSize = DEFAULT_MAX_TEXT_SIZE;
        int textHeight = measureTextHeight(text, paint, maxWidth, calculatedTextSize);
        int textWidth = measureTextWidth(text, paint, maxWidth, calculatedTextSize);

        // Because the layout wraps at maxWidth, long text usually fails on height rather than on
        // width.
        while ((textHeight > maxHeight
                || textWidth > maxWidth)
                && calculatedTextSize > DEFAULT_MIN_TEXT_SIZE) {
            calculatedTextSize = Math.max(calculatedTextSize - 2, DEFAULT_MIN_TEXT_SIZE);
            textHeight = measureTextHeight(text, paint, maxWidth, calculatedTextSize);
            textWidth = measureTextWidth(text, paint, maxWidth, calculatedTextSize);
        }

        return calculatedTextSize;
    }

    private int measureTextHeight(CharSequence text, TextPaint srcPaint,
                                  int textWidth, float textSize) {
        // Copies the paint so that measuring never changes the size of the caller's paint.
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(textSize);

        StaticLayout layout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment
                .ALIGN_NORMAL, 1.0F, 0.0F, true);

        return layout.getHeight();
    }

    private int measureTextWidth(CharSequence text, TextPaint srcPaint,
                                 int textWidth, float textSize) {
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(textSize);

        StaticLayout layout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment
                .ALIGN_NORMAL, 1.0F, 0.0F, true);

        // Width of the first line only, from its left edge to its right edge.
        return (int) (layout.getLineRight(0) - layout.getLineLeft(0));
    }

    /**
     * 根据 canvas 的宽高与已加载 GIF 的宽高，计算一个适宜的文本、GIF 放大比例
     *
     * 如果容器的宽与 GIF 内容的宽相同，那么计算出的文本、GIF 放大比例即为 1
     *
     * 如果容器的宽不等于 GIF 内容的宽，则将容器高度减去 25dp 作为可用高度，
     * 取宽度比例与高度比例中较小者
     *
     * @return GIF 与文本的放大或缩小比例
     */
    private float computeScale(float canvasWidth, float canvasHeight) {
        // Only an exact width match gives 1. For a 1080 × 1200 canvas, density 3 and a 360 × 300
        // GIF: min(1080 / 360, (1200 − 75) / 300) = min(3, 3.75) = 3.
        if (canvasWidth != gifWidth) {
            return Math.min(canvasWidth / gifWidth, (canvasHeight - 25 * density) / gifHeight);
        } else {
            return 1;
        }
    }

    @Override
    public void drawText(Canvas canvas, float elapsedTime) {
        float scale = computeScale(canvas.getWidth(), canvas.getHeight());
        float GIF_Y_OFFSET = 25;
        // The 25dp top offset applies exactly when computeScale reserved it, that is, when the
        // canvas and GIF widths differ.
        float offsetY = canvas.getWidth() != gifWidth ? GIF_Y_OFFSET : 0;

        // elapsedTime is scaled by the total duration, so 0.5 selects the frame half way through
        // and values past 1 land on the last frame.
        int frameIndex = getFrameIndex(totalDuration * elapsedTime);

        // 设置 GIF 缩放比例
        scaleMatrix.setScale(scale, scale);
        fillPaint.setTextSize(textSize * scale);
        strokePaint.setTextSize(textSize * scale);

        // 绘制图片与文字
        canvas.save();
        // Centers the scaled GIF horizontally; with the numbers above, (1080 − 360 × 3) / 2 = 0.
        // The text offsets are then applied in scaled GIF units, so the box keeps its place on the
        // picture.
        canvas.translate((canvas.getWidth() - gifWidth * scale) / 2, offsetY * density);
        canvas.drawBitmap(gifDecoder.getFrame(frameIndex), scaleMatrix, fillPaint);
        canvas.translate(textLeft * scale, textTop * scale);

        // The stroke is drawn first and the fill over it, so the fill sits on top of the outline.
        if (hasStroke) {
            StaticLayout strokeLayout = new StaticLayout(text, strokePaint,
                    (int) (textWidth * scale), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

            strokeLayout.draw(canvas);
        }
        StaticLayout layout = new StaticLayout(text, fillPaint,
                (int) (textWidth * scale), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 载入并解析 GIF
     */
    private void loadGif(File gifFile) {
        // Decodes into the shared decoder, then derives delay, duration and size in that order;
        // duration depends on frameDelay and useFixedDelay.
        gifDecoder.decode(gifFile.getAbsolutePath());

        // 计算出 gif 帧间隔
        frameDelay = computeFrameDelay();

        totalDuration = computeTotalDuration();
        gifWidth = gifDecoder.getWidth();
        gifHeight = gifDecoder.getHeight();
    }

    private int computeFrameDelay() {
        // Only frame 0 decides the mode; in fixed mode the later frames' own delays are ignored.
        int delay = gifDecoder.getDelay(0);

        if (delay == 0) {
            delay = 100;
            useFixedDelay = true;
        } else {
            useFixedDelay = false;
        }

        return delay;
    }
}
