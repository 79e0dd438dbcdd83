/*
 * Dagger factory that obtains the ItemProcessFilter from LocalFaceTemplatePresenterModule on each
 * get call and hands it out.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory implements Factory<TemplateFrameProcessor.ItemProcessFilter> {
  private final LocalFaceTemplatePresenterModule module;

  public LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory(LocalFaceTemplatePresenterModule module) {  
    this.module = module;
  }

  @Override
  public TemplateFrameProcessor.ItemProcessFilter get() {  
    TemplateFrameProcessor.ItemProcessFilter result = module.provideItemProcessFilter();
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message, instead of reaching the class being injected.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<TemplateFrameProcessor.ItemProcessFilter> create(LocalFaceTemplatePresenterModule module) {  
    return new LocalFaceTemplatePresenterModule_ProvideItemProcessFilterFactory(module);
  }
}
