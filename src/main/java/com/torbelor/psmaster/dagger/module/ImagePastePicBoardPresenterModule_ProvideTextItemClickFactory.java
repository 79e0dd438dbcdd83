/*
 * Dagger factory that gets a PastePicBaseRender.IItemClick from
 * ImagePastePicBoardPresenterModule's provideTextItemClick, which takes no arguments. It holds
 * only the module and keeps no instance, so every get calls the module again.
 */
package com.torbelor.psmaster.dagger.module;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final ImagePastePicBoardPresenterModule module;

  public ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory(
      ImagePastePicBoardPresenterModule module) {
    this.module = module;
  }

  @Override
  public PastePicBaseRender.IItemClick get() {
    // A null from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideTextItemClick(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PastePicBaseRender.IItemClick> create(ImagePastePicBoardPresenterModule module) {
    return new ImagePastePicBoardPresenterModule_ProvideTextItemClickFactory(module);
  }
}
