/*
 * Supplies the template id Long by reading it from TemplateEditPageModule on each get().
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateEditPageModule_ProvideTemplateIdFactory implements Factory<Long> {
  private final TemplateEditPageModule module;

  public TemplateEditPageModule_ProvideTemplateIdFactory(TemplateEditPageModule module) {
    this.module = module;
  }

  @Override
  public Long get() {  
    // If the module was built with a null id, get() throws NullPointerException here, before the
    // TemplateEditPagePresenter constructor unboxes the value.
    return Preconditions.checkNotNull(
        module.provideTemplateId(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(TemplateEditPageModule module) {
    return new TemplateEditPageModule_ProvideTemplateIdFactory(module);
  }
}
