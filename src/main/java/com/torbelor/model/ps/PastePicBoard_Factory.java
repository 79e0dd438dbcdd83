/*
 * Dagger factory that hands out one shared factory instance, while each get call builds a new,
 * empty board.
 */
package com.torbelor.model.ps;

import dagger.internal.Factory;

public final class PastePicBoard_Factory implements Factory<PastePicBoard> {
  private static final PastePicBoard_Factory INSTANCE = new PastePicBoard_Factory();

  @Override
  public PastePicBoard get() {
    return new PastePicBoard();
  }

  public static Factory<PastePicBoard> create() {
    return INSTANCE;
  }
}
