package com.torbelor.model.ps.painter;

import android.graphics.Bitmap;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;

import javax.inject.Inject;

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
}
