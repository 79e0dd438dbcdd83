package com.torbelor.model.file;

/**
 * 文件所在的目录。名字写在 Parcel 中，改名会影响已序列化的数据
 */
public enum FileDir {
    // 应用缓存目录
    CACHE,
    // 应用私有文件目录
    INTERNAL,
    // 外部存储，按来源分文件夹
    SD_CARD,
    // 未知，不能用来创建文件
    UNKNOWN
}
