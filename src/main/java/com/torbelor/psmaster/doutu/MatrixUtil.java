/*
 * Reads single entries of an Android Matrix: each method copies all nine values into a new array
 * and returns the one at the named index.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Matrix;

public class MatrixUtil {
    /**
     * 获取矩阵X方向的缩放比例
     */
    public static float getScaleX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);

        // This is the raw entry, so for a rotated matrix it mixes the scale with the cosine of the
        // angle.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 获取矩阵X方向的偏移量
     */
    public static float getTranslateX(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);

        return values[Matrix.MTRANS_X];
    }

    /**
     * 获取矩阵Y方向的偏移量
     */
    public static float getTranslateY(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);

        return values[Matrix.MTRANS_Y];
    }
}
