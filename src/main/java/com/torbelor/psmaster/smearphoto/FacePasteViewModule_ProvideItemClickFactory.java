/*
 * Dagger factory for the item click listener from FacePasteViewModule; get asks the module on
 * every call and, being @Nullable, passes a null result through without checking.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;

public final class FacePasteViewModule_ProvideItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final FacePasteViewModule module;

  public FacePasteViewModule_ProvideItemClickFactory(FacePasteViewModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public PastePicBaseRender.IItemClick get() {
    return module.provideItemClick();
  }

  public static Factory<PastePicBaseRender.IItemClick> create(FacePasteViewModule module) {
    return new FacePasteViewModule_ProvideItemClickFactory(module);
  }
}
