/*
 * Adapts PastePicBoardModule.provideTextBoard to the Factory interface. The module method takes no
 * arguments, so only the module is held. Each get calls it once and null-checks the board.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.ps.IPastePicBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PastePicBoardModule_ProvideTextBoardFactory implements Factory<IPastePicBoard> {
  private final PastePicBoardModule module;

  public PastePicBoardModule_ProvideTextBoardFactory(PastePicBoardModule module) {  
    this.module = module;
  }

  @Override
  public IPastePicBoard get() {  
    IPastePicBoard provided = module.provideTextBoard();
    // A null board becomes a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (IPastePicBoard) provided;
  }

  public static Factory<IPastePicBoard> create(PastePicBoardModule module) {  
    return new PastePicBoardModule_ProvideTextBoardFactory(module);
  }
}
