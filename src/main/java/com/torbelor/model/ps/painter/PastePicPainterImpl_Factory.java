/*
 * Builds a PastePicPainterImpl for Dagger; each get() asks the two stored providers for a board
 * and a bitmap target and passes them to the constructor.
 */
package com.torbelor.model.ps.painter;

import android.graphics.Bitmap;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastePicPainterImpl_Factory implements Factory<PastePicPainterImpl> {
  private final Provider<IPastePicBoard> boardProvider;
  private final Provider<ITarget<Bitmap>> targetProvider;

  public PastePicPainterImpl_Factory(
      Provider<IPastePicBoard> boardProvider, Provider<ITarget<Bitmap>> targetProvider) {
    this.boardProvider = boardProvider;
    this.targetProvider = targetProvider;
  }

  @Override
  public PastePicPainterImpl get() {
    // Each call creates a new painter. Whether the board and target are shared between painters
    // depends only on the providers passed in.
    return new PastePicPainterImpl(boardProvider.get(), targetProvider.get());
  }

  public static Factory<PastePicPainterImpl> create(
      Provider<IPastePicBoard> boardProvider, Provider<ITarget<Bitmap>> targetProvider) {
    return new PastePicPainterImpl_Factory(boardProvider, targetProvider);
  }
}
