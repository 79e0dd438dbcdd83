/*
 * Supplies GifTemplateLocalGenerator instances from five providers. Each get() resolves every
 * provider once and passes the results, in constructor order, to a new generator. Nothing is
 * cached here, so each instance receives whatever its providers return at that moment. The static
 * create method is a shorthand for the constructor.
 */
package com.torbelor.model.template.impl;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.TemplateFrameProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GifTemplateLocalGenerator_Factory implements Factory<GifTemplateLocalGenerator> {
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  private final Provider<TemplateFrameProcessor> frameProcessorProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The providers are only stored here, so none of the dependencies is looked up until get() runs.
   */
  public GifTemplateLocalGenerator_Factory(
      Provider<IJalvitiaDownloadManager> downloadManagerProvider, 
      Provider<TemplateFrameProcessor> frameProcessorProvider, 
      Provider<FileManager> fileManagerProvider, 
      Provider<Application> applicationProvider, 
      Provider<ApiService> apiServiceProvider) {  
    this.downloadManagerProvider = downloadManagerProvider;
    this.frameProcessorProvider = frameProcessorProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GifTemplateLocalGenerator get() {  
    // The download manager, frame processor, file manager, application and API service go in by
    // position, in the same order the generator's constructor declares them.
    return new GifTemplateLocalGenerator(downloadManagerProvider.get(), frameProcessorProvider.get(), fileManagerProvider.get(), applicationProvider.get(), apiServiceProvider.get());
  }

  /**
   * Takes the same five providers as the constructor and returns them as a Factory.
   */
  public static Factory<GifTemplateLocalGenerator> create(
      Provider<IJalvitiaDownloadManager> downloadManagerProvider, 
      Provider<TemplateFrameProcessor> frameProcessorProvider, 
      Provider<FileManager> fileManagerProvider, 
      Provider<Application> applicationProvider, 
      Provider<ApiService> apiServiceProvider) {  
    return new GifTemplateLocalGenerator_Factory(downloadManagerProvider, frameProcessorProvider, fileManagerProvider, applicationProvider, apiServiceProvider);
  }
}
