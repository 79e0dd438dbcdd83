/*
 * Supplies the paste renderer. Each get asks the provider for a PasteViewRender, passes it to the
 * module's providePastePicRender and returns the result. A null result fails at once through
 * Preconditions.checkNotNull with the given message instead of being handed to the activity.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.smearphoto.render.PasteViewRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateViewModule_ProvidePastePicRenderFactory implements Factory<IPastePicRender> {
  private final PasteTemplateViewModule module;
  private final Provider<PasteViewRender> renderProvider;

  public PasteTemplateViewModule_ProvidePastePicRenderFactory(PasteTemplateViewModule module, Provider<PasteViewRender> renderProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
  }

  @Override
  public IPastePicRender get() {
    IPastePicRender result = module.providePastePicRender(renderProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<IPastePicRender> create(PasteTemplateViewModule module, Provider<PasteViewRender> renderProvider) {
    return new PasteTemplateViewModule_ProvidePastePicRenderFactory(module, renderProvider);
  }
}
