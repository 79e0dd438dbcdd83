/*
 * Supplies TemplateLocalGeneratorImpl instances. Each get() resolves the GIF and JPEG generator
 * providers and passes both to a new dispatcher, so each dispatcher holds whatever generators
 * those providers return at that moment. The static create method wraps the two providers.
 */
package com.torbelor.model.template.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateLocalGeneratorImpl_Factory implements Factory<TemplateLocalGeneratorImpl> {
  private final Provider<GifTemplateLocalGenerator> gifGeneratorProvider;

  private final Provider<JpegTemplateLocalGenerator> jpegGeneratorProvider;

  public TemplateLocalGeneratorImpl_Factory(
      Provider<GifTemplateLocalGenerator> gifGeneratorProvider, 
      Provider<JpegTemplateLocalGenerator> jpegGeneratorProvider) {  
    this.gifGeneratorProvider = gifGeneratorProvider;
    this.jpegGeneratorProvider = jpegGeneratorProvider;
  }

  @Override
  public TemplateLocalGeneratorImpl get() {  
    // Nothing is cached, so two get() calls yield two separate dispatchers.
    return new TemplateLocalGeneratorImpl(gifGeneratorProvider.get(), jpegGeneratorProvider.get());
  }

  public static Factory<TemplateLocalGeneratorImpl> create(
      Provider<GifTemplateLocalGenerator> gifGeneratorProvider, 
      Provider<JpegTemplateLocalGenerator> jpegGeneratorProvider) {  
    return new TemplateLocalGeneratorImpl_Factory(gifGeneratorProvider, jpegGeneratorProvider);
  }
}
