/*
 * Supplies IPastePicBoard on each get() by taking a PastePicBoard from its provider and passing it
 * through FacePasteModule.providePastePicBoard, which returns it unchanged as the interface. A
 * null result is rejected with an exception before it is injected. create() only calls the
 * constructor, and the factory itself keeps no board between calls.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.PastePicBoard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvidePastePicBoardFactory
    implements Factory<IPastePicBoard> {
  private final FacePasteModule module;
  private final Provider<PastePicBoard> pastePicBoardProvider;

  public FacePasteModule_ProvidePastePicBoardFactory(
      FacePasteModule module, Provider<PastePicBoard> pastePicBoardProvider) {
    this.module = module;
    this.pastePicBoardProvider = pastePicBoardProvider;
  }

  @Override
  public IPastePicBoard get() {
    IPastePicBoard provided =
        module.providePastePicBoard(pastePicBoardProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IPastePicBoard> create(
      FacePasteModule module, Provider<PastePicBoard> pastePicBoardProvider) {
    return new FacePasteModule_ProvidePastePicBoardFactory(module, pastePicBoardProvider);
  }
}
