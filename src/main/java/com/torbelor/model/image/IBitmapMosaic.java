package com.torbelor.model.image;

import android.graphics.Bitmap;

/**
 * 给位图打马赛克
 */
public interface IBitmapMosaic {
    /**
     * @param origin 原图，不会被修改
     * @param blockSize 马赛克块的边长（像素），必须大于 0
     * @return 同样大小的新位图
     */
    Bitmap createMosaic(Bitmap origin, int blockSize);
}
