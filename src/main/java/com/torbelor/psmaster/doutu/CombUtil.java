/*
 * Draws a caption onto a template image and writes the result to outputDir. Both render methods
 * build a fill text bitmap, plus a stroke bitmap for the outline styles, each sized to the
 * template's text box. They draw the stroke first and the fill over it at the box's start corner.
 * renderGif does this on a fresh copy of every decoded frame and encodes the frames into a new
 * GIF; renderPng draws once on a mutable copy of the picture. Output names are the current time in
 * milliseconds plus the extension.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.psmaster.R;

import java.io.File;
import java.util.List;

/**
 * 打字能用的工具类
 */
public class CombUtil {

    private Context context;
    /**
     * Directory that receives every rendered file; context only supplies the stroke width
     * dimension.
     */
    private File outputDir;

    public CombUtil(Context context, File outputDir) {
        this.context = context;
        this.outputDir = outputDir;
    }

    /**
     * 渲染Gif图片中的文字
     * @param gifSrc    要编辑的gif图
     * @param text      要渲染的文字
     * @return  渲染后图片的路径
     */
    public String renderGif(String gifSrc, String text, MakeModuleRjo.Template template) {
        GifUtil gifUtil = new GifUtil();
        gifUtil.decode(gifSrc);
        Canvas canvas = new Canvas();
        // Blank bitmap in the GIF's size. It is copied for every frame, so each output frame
        // starts empty before the source frame is drawn at 0, 0.
        Bitmap emptyBitmap = Bitmap.createBitmap(gifUtil.getWidth(), gifUtil.getHeight(), Bitmap.Config.ARGB_8888);

        // The text bitmaps are built once and reused for every frame, since the text and the box
        // do not change between frames.
        Bitmap textBitmap = createTextBitmap(text, template);
        Bitmap strokeTextBitmap = createStrokeBitmap(text, template);

        List<Integer> positions = template.getPosition();
        float startX = positions.get(0);
        float startY = template.getPosition().get(1);

        String outName = new File(outputDir, System.currentTimeMillis() + ".gif").getAbsolutePath();
        gifUtil.start(outName);
        for (int i = 0; i < gifUtil.getFrameCount(); i++) {
            // A mutable copy is needed because Canvas can only draw into a mutable bitmap.
            Bitmap bitmapToDraw = emptyBitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas.setBitmap(bitmapToDraw);

            Bitmap frame = gifUtil.getFrame(i);

            canvas.drawBitmap(frame, 0, 0, null);
            // The stroke goes under the fill, so the outline shows only around the glyph edges.
            if (strokeTextBitmap != null) {
                canvas.drawBitmap(strokeTextBitmap, startX, startY, null);
            }
            canvas.drawBitmap(textBitmap, startX, startY, null);

            gifUtil.addFrame(bitmapToDraw);
        }
        gifUtil.finish();

        return outName;
    }

    public String renderPng(String pngPath, String text, MakeModuleRjo.Template template) {
        // decodeFile returns an immutable bitmap, hence the mutable ARGB_8888 copy for the canvas.
        Bitmap picBitmap = BitmapFactory.decodeFile(pngPath).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(picBitmap);
        Bitmap textBitmap = createTextBitmap(text, template);
        Bitmap strokedBitmap = createStrokeBitmap(text, template);

        float startX = template.getPosition().get(0);
        float startY = template.getPosition().get(1);

        if (strokedBitmap != null) {
            canvas.drawBitmap(strokedBitmap, startX, startY, null);
        }
        canvas.drawBitmap(textBitmap, startX, startY, null);

        return ImageUtil.saveBitmapAs(picBitmap, outputDir, System.currentTimeMillis() + ".png");
    }

    private Bitmap createTextBitmap(String text, MakeModuleRjo.Template template) {
        List<Integer> positions = template.getPosition();
        // The box size comes from the corners: positions 10, 20, 210, 80 give a 200 by 60 bitmap.
        // A text size of 0 lets CoolBitmapMakeUtils fit the size to that box.
        int width = positions.get(2) - positions.get(0);
        int height = positions.get(3) - positions.get(1);

        int textColor;

        // Both white styles give white text; the black styles and any unknown style give black.
        switch (template.getStyle()) {
            case CombTemplateDto.STYLE_WHITE:
            case CombTemplateDto.STYLE_WHITE_BLACK_STROKE:
                textColor = Color.WHITE;
                break;
            case CombTemplateDto.STYLE_BLACK:
            case CombTemplateDto.STYLE_BLACK_WHITE_STROKE:
            default:
                textColor = Color.BLACK;
                break;
        }

        return CoolBitmapMakeUtils.createTextBitmap(width,
                height,
                textColor,
                0,
                text,
                TextAlign.ALIGN_CENTER,
                template.getFontId(),
                template.getTextAngle());
    }

    @Nullable
    private Bitmap createStrokeBitmap(String text, MakeModuleRjo.Template template) {
        Bitmap strokeTextBitmap;
        boolean needStroke = false;

        int strokeColor;
        int style = template.getStyle();
        // Only the two outline styles get a stroke bitmap. The others return null, and the render
        // methods then draw the fill alone.
        if (style == CombTemplateDto.STYLE_BLACK_WHITE_STROKE
                || style == CombTemplateDto.STYLE_WHITE_BLACK_STROKE) {
            needStroke = true;
        }

        if (needStroke) {

            List<Integer> positions = template.getPosition();
            int width = positions.get(2) - positions.get(0);
            int height = positions.get(3) - positions.get(1);

            // The outline takes the color opposite the fill: white around black text, black around
            // white text.
            if (style == CombTemplateDto.STYLE_BLACK_WHITE_STROKE) {
                strokeColor = Color.WHITE;
            } else {
                strokeColor = Color.BLACK;
            }

            // Drawn as synthetic bold with comb_stroke_width as the stroke width, so these glyphs
            // come out thicker than the fill drawn on top of them.
            strokeTextBitmap = CoolBitmapMakeUtils.createStrokedTextBitmap(
                    width,
                    height,
                    strokeColor,
                    0,
                    text,
                    TextAlign.ALIGN_CENTER,
                    template.getFontId(),
                    template.getTextAngle(),
                    true,
                    context.getResources().getDimensionPixelOffset(R.dimen.comb_stroke_width));
            return strokeTextBitmap;
        }
        return null;
    }
}
