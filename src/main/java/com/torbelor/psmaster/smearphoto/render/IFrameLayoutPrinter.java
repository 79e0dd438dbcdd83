package com.torbelor.psmaster.smearphoto.render;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;

/**
 * 在 FrameLayout 上绘制内容
 */
public interface IFrameLayoutPrinter {
    /**
     * Draws into the given layout; null is ignored.
     */
    void print(@Nullable FrameLayout frameLayout);
}
