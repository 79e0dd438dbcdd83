package com.torbelor.model.ps.imagefilter;

/**
 * 图片滤镜类型
 */
public enum ImageFilterType {
    /**
     * 原图
     */
    ORIGIN,
    /**
     * 时光：褪色后叠加旧照片纹理
     */
    TIME_FLIES,
    /**
     * 褪色后乘以淡绿色
     */
    GREEN_MULTIPLY,
    /**
     * 红蓝 3D
     */
    THREE_D
}
