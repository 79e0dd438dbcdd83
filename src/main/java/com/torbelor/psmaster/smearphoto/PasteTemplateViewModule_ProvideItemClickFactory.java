/*
 * Supplies the render's item-click listener by calling the module's provideItemClick on every get,
 * with no caching. The result is marked @Nullable, so unlike the render factory there is no null
 * check.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

import dagger.internal.Factory;

public final class PasteTemplateViewModule_ProvideItemClickFactory implements Factory<PastePicBaseRender.IItemClick> {
  private final PasteTemplateViewModule module;

  public PasteTemplateViewModule_ProvideItemClickFactory(PasteTemplateViewModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public PastePicBaseRender.IItemClick get() {
    return module.provideItemClick();
  }

  public static Factory<PastePicBaseRender.IItemClick> create(PasteTemplateViewModule module) {
    return new PasteTemplateViewModule_ProvideItemClickFactory(module);
  }
}
