/*
 * Dagger factory that asks TextPastePicBoardPresenterModule.provideTextItemClick, a method without
 * parameters, for a PastePicBaseRender.IItemClick. Only the module is stored, and each get calls
 * it again.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextPastePicBoardPresenterModule_ProvideTextItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final TextPastePicBoardPresenterModule module;

  public TextPastePicBoardPresenterModule_ProvideTextItemClickFactory(
      TextPastePicBoardPresenterModule module) {
    this.module = module;
  }

  @Override
  public PastePicBaseRender.IItemClick get() {
    // Null is not allowed: checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTextItemClick(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastePicBaseRender.IItemClick> create(TextPastePicBoardPresenterModule module) {
    return new TextPastePicBoardPresenterModule_ProvideTextItemClickFactory(module);
  }
}
