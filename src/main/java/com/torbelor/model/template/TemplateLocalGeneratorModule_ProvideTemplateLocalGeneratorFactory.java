/*
 * Supplies the ITemplateLocalGenerator binding. It takes a TemplateLocalGeneratorImpl from its
 * provider and passes it to TemplateLocalGeneratorModule.provideTemplateLocalGenerator, which
 * decides what object is returned.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory implements Factory<ITemplateLocalGenerator> {
  private final TemplateLocalGeneratorModule module;

  /**
   * Queried on every get(), so whether each call gets a fresh implementation depends on how this
   * provider is bound.
   */
  private final Provider<TemplateLocalGeneratorImpl> implProvider;

  public TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory(
      TemplateLocalGeneratorModule module,
      Provider<TemplateLocalGeneratorImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ITemplateLocalGenerator get() {  
    // A null from the module fails fast here with a NullPointerException and this message, so it
    // never reaches the objects that depend on the generator.
    return Preconditions.checkNotNull(
        module.provideTemplateLocalGenerator(implProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITemplateLocalGenerator> create(
      TemplateLocalGeneratorModule module,
      Provider<TemplateLocalGeneratorImpl> implProvider) {
    return new TemplateLocalGeneratorModule_ProvideTemplateLocalGeneratorFactory(module, implProvider);
  }
}
