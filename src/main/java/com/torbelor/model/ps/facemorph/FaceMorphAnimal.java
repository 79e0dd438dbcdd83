package com.torbelor.model.ps.facemorph;

import com.google.auto.value.AutoValue;

/**
 * 人脸融合的动物脸：图片、特征点资源和名字
 */
@AutoValue
public abstract class FaceMorphAnimal {
    /**
     * landmarkId names a raw resource with one "x y" line per face point, in the coordinates of
     * the drawable drawn at FaceMorphAnimal.SIZE pixels square.
     */
    public static FaceMorphAnimal create(int drawableId, int landmarkId, String name) {
        return new AutoValue_FaceMorphAnimal(drawableId, landmarkId, name);
    }

    public abstract int getDrawableId();

    public abstract int getLandmarkId();

    public abstract String getName();
}
