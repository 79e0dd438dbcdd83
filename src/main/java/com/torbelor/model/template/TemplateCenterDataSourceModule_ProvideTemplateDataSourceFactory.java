/*
 * Supplies ITemplateCenterDataSource to Dagger by taking a TemplateCenterDataSourceImpl from its
 * provider and passing it to the module's provideTemplateDataSource. Each get asks the provider
 * again, so whether one instance is shared depends on how that provider is scoped. A null from the
 * module fails at once with a null-pointer error carrying the message below, instead of being
 * injected and failing later.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory
    implements Factory<ITemplateCenterDataSource> {
  private final TemplateCenterDataSourceModule module;
  private final Provider<TemplateCenterDataSourceImpl> sourceProvider;

  public TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory(
      TemplateCenterDataSourceModule module,
      Provider<TemplateCenterDataSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ITemplateCenterDataSource get() {
    ITemplateCenterDataSource provided = module.provideTemplateDataSource(sourceProvider.get());
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ITemplateCenterDataSource> create(
      TemplateCenterDataSourceModule module,
      Provider<TemplateCenterDataSourceImpl> sourceProvider) {
    return new TemplateCenterDataSourceModule_ProvideTemplateDataSourceFactory(module, sourceProvider);
  }
}
