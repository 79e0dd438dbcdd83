/*
 * Supplies JpegTemplateLocalGenerator instances. Each get() reads the frame processor and file
 * manager providers once and builds a new generator from them, with no caching. The static create
 * method wraps the two providers in a new factory.
 */
package com.torbelor.model.template.impl;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.template.TemplateFrameProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JpegTemplateLocalGenerator_Factory implements Factory<JpegTemplateLocalGenerator> {
  private final Provider<TemplateFrameProcessor> frameProcessorProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * The providers are stored rather than resolved, so the dependencies are looked up only when
   * get() runs.
   */
  public JpegTemplateLocalGenerator_Factory(
      Provider<TemplateFrameProcessor> frameProcessorProvider, 
      Provider<FileManager> fileManagerProvider) {  
    this.frameProcessorProvider = frameProcessorProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public JpegTemplateLocalGenerator get() {  
    return new JpegTemplateLocalGenerator(frameProcessorProvider.get(), fileManagerProvider.get());
  }

  public static Factory<JpegTemplateLocalGenerator> create(
      Provider<TemplateFrameProcessor> frameProcessorProvider, 
      Provider<FileManager> fileManagerProvider) {  
    return new JpegTemplateLocalGenerator_Factory(frameProcessorProvider, fileManagerProvider);
  }
}
