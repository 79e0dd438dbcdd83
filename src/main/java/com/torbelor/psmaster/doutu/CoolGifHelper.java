/*
 * Renders a new GIF from a template GIF and the user's inputs. The template is decoded, and each
 * input's make models are split into a layer drawn below the template frame and a layer drawn
 * above it. Every output frame is composed on a fresh copy of a blank bitmap and appended to the
 * encoder, and a DownloadFontDialogFragment.Progress is posted on the EventBus after each frame.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalvitia.fight.gif.GifUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CoolGifHelper {
    /**
     * 生成新 gif
     */
    public static int renderGif(String gifFilePath, List<InputModel> inputs, String outputFilePath) {
        GifUtil gifUtil = new GifUtil();
        gifUtil.decode(gifFilePath);

        List<MakeModel> underframes = new ArrayList<>();
        List<MakeModel> topFrames = new ArrayList<>();
        for (InputModel input : inputs) {
            for (MakeModel mm : input.getMakeModels()) {
                // Overlap models are drawn before the template frame, so they show only where the
                // template is transparent; all other models are painted over it.
                if (mm.isOverlap()) {
                    underframes.add(mm);
                } else {
                    topFrames.add(mm);
                }
            }
        }

        // A transparent bitmap the size of the template; it is copied for each frame so drawing
        // never carries over between frames.
        Bitmap base = Bitmap.createBitmap(gifUtil.getWidth(), gifUtil.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Canvas canvas = new Canvas();

        gifUtil.start(outputFilePath);
        float progress = 0;
        // The total is the frame count, and setProgress(i + 1) makes the last post equal that
        // total.
        DownloadFontDialogFragment.Progress p = new DownloadFontDialogFragment.Progress(gifUtil.getFrameCount(), progress);
        for (int i = 0; i < gifUtil.getFrameCount(); i++) {
            Bitmap frame = base.copy(Bitmap.Config.ARGB_8888, true);
            canvas.setBitmap(frame);

            // 绘制在原图下方的信息
            for (MakeModel mm : underframes) {
                // inDuration(i) limits a model to the frames it covers.
                if (!mm.inDuration(i)) {
                    continue;
                }
                drawModel(paint, canvas, mm);
            }

            // 绘制原图
            canvas.drawBitmap(gifUtil.getFrame(i), 0, 0, paint);

            // 绘制在原图上方的信息
            for (MakeModel mm : topFrames) {
                if (!mm.inDuration(i)) {
                    continue;
                }
                drawModel(paint, canvas, mm);
            }

            gifUtil.addFrame(frame);

            p.setProgress(i + 1);
            EventBus.getDefault().post(p);
        }
        gifUtil.finish();
        // Always returns 0, so failures reach the caller only as exceptions.
        return 0;
    }

    // 将模型的位图居中绘制在其位置区域内
    private static void drawModel(Paint paint, Canvas canvas, MakeModel mm) {
        // The position holds two corners, indices 0 and 2 for x and 1 and 3 for y. For example,
        // [0, 0, 100, 50] with a 40x20 bitmap gives the centre (50, 25) and the top-left corner
        // (30, 15).
        int centerX = (mm.getPosition()[0] + mm.getPosition()[2]) / 2;
        int centerY = (mm.getPosition()[1] + mm.getPosition()[3]) / 2;
        int left = centerX - mm.getBitmap().getWidth() / 2;
        int top = centerY - mm.getBitmap().getHeight() / 2;
        canvas.drawBitmap(mm.getBitmap(), left, top, paint);
    }
}
