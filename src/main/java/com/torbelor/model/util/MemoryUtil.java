/*
 * Gives a per-bitmap byte budget: a 256 MB heap cap yields 64 MB.
 */
package com.torbelor.model.util;

/**
 * 内存工具类
 */
public class MemoryUtil {
    /**
     * 单张位图最多可占用的字节数：可用堆上限的四分之一
     */
    public static long getBitmapMemoryLimit() {
        return Runtime.getRuntime().maxMemory() / 4;
    }
}
