package com.torbelor.psmaster.doutu;

import android.graphics.Canvas;

import rx.Observable;

/**
 * Text which can be animated.
 */
public interface IAnimateText {
    Observable<AnimateTextInfo> prepare();
    /**
     * Draws the text onto c for the given animation progress.
     */
    void drawText(Canvas c, float percentage);
}
