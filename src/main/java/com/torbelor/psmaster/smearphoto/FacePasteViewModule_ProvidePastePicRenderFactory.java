/*
 * Dagger factory for IPastePicRender: get takes a PasteViewRender from its provider, lets
 * FacePasteViewModule turn it into the render, and rejects null.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteViewModule_ProvidePastePicRenderFactory implements Factory<IPastePicRender> {
  private final FacePasteViewModule module;

  private final Provider<PasteViewRender> renderProvider;

  public FacePasteViewModule_ProvidePastePicRenderFactory(FacePasteViewModule module, Provider<PasteViewRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public IPastePicRender get() {
    // A new PasteViewRender is requested from the provider on each get, before the module sees it.
    IPastePicRender render = module.providePastePicRender(renderProvider.get());
    // The provides method is not @Nullable, so a null here throws with this message instead of
    // being injected.
    return Preconditions.checkNotNull(render, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPastePicRender> create(FacePasteViewModule module, Provider<PasteViewRender> renderProvider) {
    return new FacePasteViewModule_ProvidePastePicRenderFactory(module, renderProvider);
  }
}
