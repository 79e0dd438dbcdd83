/*
 * Dagger factory that returns the template id stored in PasteTemplateModule and rejects a null id
 * with a NullPointerException.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasteTemplateModule_ProvideTemplateIdFactory implements Factory<Long> {
  private final PasteTemplateModule module;

  public PasteTemplateModule_ProvideTemplateIdFactory(PasteTemplateModule module) {  
    this.module = module;
  }

  @Override
  public Long get() {  
    // The same Long stored when the module was constructed comes back on every call.
    Long result = module.provideTemplateId();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Long> create(PasteTemplateModule module) {  
    return new PasteTemplateModule_ProvideTemplateIdFactory(module);
  }
}
