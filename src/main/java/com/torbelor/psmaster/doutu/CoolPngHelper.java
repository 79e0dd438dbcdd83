/*
 * Renders the finished image: it sorts every make model of every input by its overlap flag,
 * decodes the template picture from Fresco's disk cache, and paints the overlap models, then the
 * template, then the rest onto a new bitmap of the template's size before saving it to outPath.
 * Returns 0 after saving and -1 when the template is no longer in the cache.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoolPngHelper {

    public static int composeAndSave(String pic, List<InputModel> inputModels, String outPath) {
        List<MakeModel> unTopModels = new ArrayList<>();
        List<MakeModel> topModels = new ArrayList<>();
        for (InputModel inputModel : inputModels) {
            for (MakeModel model : inputModel.getMakeModels()) {
                if (model.isOverlap()) {
                    topModels.add(model);
                } else {
                    unTopModels.add(model);
                }
            }
        }

        File png = FrescoCacheFileManager.lookupCachedFile(pic);
        if (png == null) {
            // the png file is no longer in the cache
            return -1;
        }
        Bitmap pngBitmap = BitmapFactory.decodeFile(png.getAbsolutePath());
        Bitmap mixed = Bitmap.createBitmap(pngBitmap.getWidth(), pngBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mixed);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Painted before the template, so the template's opaque pixels cover these models and they
        // show only through its transparent areas.
        for (MakeModel model : topModels) {
            drawModel(canvas, paint, model);
        }

        canvas.drawBitmap(pngBitmap, 0, 0, paint);

        for (MakeModel model : unTopModels) {
            drawModel(canvas, paint, model);
        }

        File outFile = new File(outPath);
        ImageUtil.saveBitmapAs(mixed, outFile.getParentFile(), outFile.getName());

        return 0;
    }

    private static void drawModel(Canvas canvas, Paint paint, MakeModel model) {
        // Each model bitmap is centred on the midpoint of its first four position values: position
        // 100, 50, 300, 150 with an 80 by 40 bitmap gives centre 200, 100 and top-left 160, 80.
        int positionX = (model.getPosition()[0] + model.getPosition()[2]) / 2;
        int positionY = (model.getPosition()[1] + model.getPosition()[3]) / 2;
        int left = positionX - model.getBitmap().getWidth() / 2;
        int top = positionY - model.getBitmap().getHeight() / 2;

        canvas.drawBitmap(model.getBitmap(), left, top, paint);
    }
}
