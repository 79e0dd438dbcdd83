/*
 * Dagger factory that supplies ITemplateCenterDataSource by passing a TemplateCenterDataSourceImpl
 * from its provider through the module binding, which returns it unchanged.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateModule_ProvideTemplateServiceFactory implements Factory<ITemplateCenterDataSource> {
  private final PasteTemplateModule module;
  private final Provider<TemplateCenterDataSourceImpl> implProvider;

  public PasteTemplateModule_ProvideTemplateServiceFactory(PasteTemplateModule module, Provider<TemplateCenterDataSourceImpl> implProvider) {  
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ITemplateCenterDataSource get() {  
    // The implementation is obtained from the provider on each get, so this factory holds no
    // instance of its own. A null result is rejected with a NullPointerException.
    ITemplateCenterDataSource result = module.provideTemplateService(implProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ITemplateCenterDataSource> create(PasteTemplateModule module, Provider<TemplateCenterDataSourceImpl> implProvider) {  
    return new PasteTemplateModule_ProvideTemplateServiceFactory(module, implProvider);
  }
}
