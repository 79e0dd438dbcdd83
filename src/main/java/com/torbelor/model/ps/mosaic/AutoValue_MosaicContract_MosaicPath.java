/*
 * Immutable value class behind MosaicContract.MosaicPath.create, holding a stroke's Path, pen
 * type, size and scale factor. The constructor rejects null for the three object fields. equals
 * and hashCode both cover all four fields, so two equal values always hash alike. The Path is kept
 * by reference, so drawing more segments on getPath() changes this value's contents and its hash.
 */
package com.torbelor.model.ps.mosaic;

import android.graphics.Path;

final class AutoValue_MosaicContract_MosaicPath extends MosaicContract.MosaicPath {

    private final Path path;
    private final MosaicContract.PathType pathType;
    private final MosaicContract.PathSizeEnum pathSizeEnum;
    private final float scaleFactor;

    AutoValue_MosaicContract_MosaicPath(
            Path path,
            MosaicContract.PathType pathType,
            MosaicContract.PathSizeEnum pathSizeEnum,
            float scaleFactor) {
        // Null checks run before each assignment, so a failed check leaves no partly built value
        // behind.
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
        if (pathType == null) {
            throw new NullPointerException("Null pathType");
        }
        this.pathType = pathType;
        if (pathSizeEnum == null) {
            throw new NullPointerException("Null pathSizeEnum");
        }
        this.pathSizeEnum = pathSizeEnum;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public MosaicContract.PathSizeEnum getPathSizeEnum() {
        return pathSizeEnum;
    }

    @Override
    public MosaicContract.PathType getPathType() {
        return pathType;
    }

    @Override
    public float getScaleFactor() {
        return scaleFactor;
    }

    @Override
    public String toString() {
        return "MosaicPath{"
                + "path=" + path + ", "
                + "pathType=" + pathType + ", "
                + "pathSizeEnum=" + pathSizeEnum + ", "
                + "scaleFactor=" + scaleFactor
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MosaicContract.MosaicPath) {
            MosaicContract.MosaicPath that = (MosaicContract.MosaicPath) o;
            // The float is compared through floatToIntBits, so NaN equals NaN while 0.0f and -0.0f
            // count as different.
            return (this.path.equals(that.getPath()))
                    && (this.pathType.equals(that.getPathType()))
                    && (this.pathSizeEnum.equals(that.getPathSizeEnum()))
                    && (Float.floatToIntBits(this.scaleFactor) == Float.floatToIntBits(that.getScaleFactor()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing the
        // field's hash, in the same field order as equals.
        int h = 1;
        h = (h * 1000003) ^ path.hashCode();
        h = (h * 1000003) ^ pathType.hashCode();
        h = (h * 1000003) ^ pathSizeEnum.hashCode();
        h = (h * 1000003) ^ Float.floatToIntBits(this.scaleFactor);
        return h;
    }

}
