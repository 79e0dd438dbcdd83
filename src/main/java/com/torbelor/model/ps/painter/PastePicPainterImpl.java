/*
 * Draws the pictures of a paste board onto a bitmap in place. DrawPastePics maps each picture's
 * first frame from board coordinates to the bitmap's width and draws it in the board's iteration
 * order, so later pictures cover earlier ones.
 */
package com.torbelor.model.ps.painter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.JalvitiaPoint;

import java.util.Iterator;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * 把贴图板上的图片画到目标位图上
 */
public class PastePicPainterImpl {
    final IPastePicBoard board;
    private final ITarget<Bitmap> target;

    @Inject
    public PastePicPainterImpl(IPastePicBoard board, ITarget<Bitmap> target) {
        this.board = board;
        this.target = target;
    }

    static class DrawPastePics implements Func1<Bitmap, Void>
    {
        /**
         * Must be set before call runs, because call reads the board through it.
         */
        PastePicPainterImpl painter;

        @Override
        public Void call(Bitmap bitmap) {
            // ratio between the output bitmap and the board coordinates
            float num = bitmap.getWidth() / (float)painter.board.getSize().getWidth();
            Canvas canvas = new Canvas(bitmap);
            // Flag 1 turns on anti-aliasing for the scaled, rotated frames.
            Paint paint = new Paint(1);
            Matrix matrix = new Matrix();
            Iterator<IPastePic> iterator = painter.board.getPastePics().iterator();
            while (iterator.hasNext()) {
                final IPastePic pastePic = iterator.next();
                final float scale = pastePic.getScale();
                final Bitmap frame = pastePic.getFrame(0);
                matrix.reset();
                final JalvitiaPoint center = pastePic.getCenter();
                // The pre-calls apply before this translate, so the frame is scaled and rotated
                // about its own centre and then moved so that centre lands on the scaled board
                // point. For example, a bitmap 1000 wide over a board 500 wide gives num 2; a
                // centre of (100, 50) with a 40x20 frame translates by (180, 90), which puts the
                // frame centre at (200, 100).
                matrix.postTranslate(num * center.getX() - frame.getWidth() / 2, num * center.getY() - frame.getHeight() / 2);
                matrix.preRotate(pastePic.getDegree(), (float)(frame.getWidth() / 2), (float)(frame.getHeight() / 2));
                matrix.preScale(scale * num, scale * num, (float)(frame.getWidth() / 2), (float)(frame.getHeight() / 2));
                canvas.drawBitmap(frame, matrix, paint);
            }
            return null;
        }
    }
}
