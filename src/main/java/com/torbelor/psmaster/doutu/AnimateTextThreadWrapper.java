/*
 * Forwards both calls to the wrapped IAnimateText; only drawText is synchronized, on the wrapper
 * itself, so prepare() calls are not serialized.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Canvas;

import rx.Observable;

/**
 * 为{@link IAnimateText#drawText(Canvas, float)}加锁，以免多个线程同时绘制引起问题。
 */
public class AnimateTextThreadWrapper implements IAnimateText {
  private final IAnimateText delegate;

  public AnimateTextThreadWrapper(IAnimateText delegate) {
    this.delegate = delegate;
  }

  @Override
  public synchronized void drawText(Canvas canvas, float progress) {
    delegate.drawText(canvas, progress);
  }

  @Override
  public Observable<AnimateTextInfo> prepare() {
    return delegate.prepare();
  }
}
