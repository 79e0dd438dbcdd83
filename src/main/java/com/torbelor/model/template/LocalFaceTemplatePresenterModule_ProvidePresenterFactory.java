/*
 * Dagger factory that supplies LocalFaceTemplateContract.Presenter by calling the module's
 * providePresenter. It passes an Application, a template local generator, an API service, a
 * download manager and a file manager, each taken from its own provider. The component builds it
 * through create and calls get whenever the presenter is needed.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFaceTemplatePresenterModule_ProvidePresenterFactory implements Factory<LocalFaceTemplateContract.Presenter> {
  private final LocalFaceTemplatePresenterModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ITemplateLocalGenerator> localGeneratorProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;
  private final Provider<FileManager> fileManagerProvider;

  public LocalFaceTemplatePresenterModule_ProvidePresenterFactory(LocalFaceTemplatePresenterModule module, Provider<Application> applicationProvider, Provider<ITemplateLocalGenerator> localGeneratorProvider, Provider<ApiService> apiServiceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider, Provider<FileManager> fileManagerProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localGeneratorProvider = localGeneratorProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public LocalFaceTemplateContract.Presenter get() {  
    // Provider values are read at each get call, in the order of the module method's parameters.
    // This factory caches none of them and none of the results.
    LocalFaceTemplateContract.Presenter result = module.providePresenter(applicationProvider.get(), localGeneratorProvider.get(), apiServiceProvider.get(), downloadManagerProvider.get(), fileManagerProvider.get());
    // Rejects a null presenter with a NullPointerException, so consumers never receive null from
    // this factory.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static entry point used by the component. It has the same effect as calling the constructor.
   */
  public static Factory<LocalFaceTemplateContract.Presenter> create(LocalFaceTemplatePresenterModule module, Provider<Application> applicationProvider, Provider<ITemplateLocalGenerator> localGeneratorProvider, Provider<ApiService> apiServiceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider, Provider<FileManager> fileManagerProvider) {  
    return new LocalFaceTemplatePresenterModule_ProvidePresenterFactory(module, applicationProvider, localGeneratorProvider, apiServiceProvider, downloadManagerProvider, fileManagerProvider);
  }
}
