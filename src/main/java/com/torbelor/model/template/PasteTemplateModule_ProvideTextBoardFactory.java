/*
 * Dagger factory that supplies IPastePicBoard from PasteTemplateModule.provideTextBoard.
 */
package com.torbelor.model.template;

import com.torbelor.model.ps.IPastePicBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasteTemplateModule_ProvideTextBoardFactory implements Factory<IPastePicBoard> {
  private final PasteTemplateModule module;

  public PasteTemplateModule_ProvideTextBoardFactory(PasteTemplateModule module) {  
    this.module = module;
  }

  @Override
  public IPastePicBoard get() {  
    // The module constructs a new PastePicBoard on each call, so this factory by itself never
    // returns the same board twice.
    IPastePicBoard result = module.provideTextBoard();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<IPastePicBoard> create(PasteTemplateModule module) {  
    return new PasteTemplateModule_ProvideTextBoardFactory(module);
  }
}
