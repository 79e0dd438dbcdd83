package com.torbelor.psmaster.doutu;

/**
 * Horizontal alignment of text drawn into a bitmap.
 */
public enum TextAlign {
    ALIGN_LEFT,
    ALIGN_CENTER,
    ALIGN_RIGHT
}
