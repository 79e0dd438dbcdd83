/*
 * Supplies the item process filter by calling TemplateEditPageModule.provideProcessFilter on each
 * get(). The module builds a new anonymous filter per call, and this factory itself does not cache
 * it.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateEditPageModule_ProvideProcessFilterFactory implements Factory<TemplateFrameProcessor.ItemProcessFilter> {
  private final TemplateEditPageModule module;

  public TemplateEditPageModule_ProvideProcessFilterFactory(TemplateEditPageModule module) {
    this.module = module;
  }

  @Override
  public TemplateFrameProcessor.ItemProcessFilter get() {  
    // Rejects a null filter with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideProcessFilter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateFrameProcessor.ItemProcessFilter> create(TemplateEditPageModule module) {
    return new TemplateEditPageModule_ProvideProcessFilterFactory(module);
  }
}
